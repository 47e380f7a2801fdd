/*
 * Wraps a native head-tracking library through JNI: the static block loads it, the constructor
 * starts it, and main shows the call order a client follows. That order is Start, Count, Open,
 * then repeated angle reads, then Close and End, with End also called on each early exit.
 */
package com.dalvefen;

public class iWear 
{
	/**
	 * Result codes are zero or negative, so main treats any negative Open result as failure.
	 */
	public static final int 		ERROR_SUCCESS 		=   0;
	public static final int 		ERROR_NOT_FOUND 	=  -1;
	public static final int 		ERROR_UNABLE_TO_OPEN=  -2;
	public static final int 		ERROR_OUT_OF_RANGE	=  -3;
	public static final int 		ERROR_SAVING_PREFS	=  -4;
	public static final int 		ERROR_BAD_HANDLE	=  -5;
	public static final int 		ERROR_INCAPABLE		=  -6;
	public static final int 		ERROR_UNKNOWN		=-999;
	
	private boolean					started				= false;

	


	//// NATIVE METHODS
	public native int Start();
	public native int End();
	public native int Count();
	public native int Open();
	public native int Open(int index);
	public native int Close();
	public native int Close(int index);
	public native int SetSmoothing(int min_level);
	public native int SetSmoothing(int index, int min_level);
	public native int ZeroSet();
	public native int ZeroSet(int index);
	public native int ZeroClear();
	public native int ZeroClear(int index);
	public native float GetRoll();	
	public native float GetRoll(int index);	
	public native float GetPitch();
	public native float GetPitch(int index);
	public native float GetYaw();
	public native float GetYaw(int index);
	public native float GetHeading();
	public native float GetHeading(int index);
	public native int BeginCalibrate();
	public native int BeginCalibrate(int index);
	public native int EndCalibrate(boolean apply);
	public native int EndCalibrate(int index, boolean apply);
	
	static 
	{
		// Resolves the platform-specific file name for "iWear" on java.library.path; any native
		// method call without this load would throw UnsatisfiedLinkError.
		System.loadLibrary( "iWear" );
	} 
	
	////ctor
	public iWear()
	{
		this.Start();
	}
	
	
	public static void main(String[] args) 
	{
		int 	deviceCount	= 0;
		float	roll		= 0.0f;
		float	yaw			= 0.0f;
		float	pitch		= 0.0f;
		
		///initiate our new class
		iWear devices = new iWear();
		
		///start up the library
		devices.Start();
		
		///get the device count
		deviceCount = devices.Count();
		System.out.println("Devices available: "+deviceCount);
		
		// End is called before returning so the library started above is shut down even when no
		// device is present.
		if(deviceCount < 1)
		{
			System.err.println("Unable to find VR920 device!");
			devices.End();
			return;
		}
		
		///these functions all take a  0-based index as a parameter.
		///if no parameter is specified, the first VR920 is assumed.
		///open the vr920
		if(devices.Open() < 0)
		{
			System.err.println("Unable to open VR920 device!");
			devices.End();
			return;
		}
		
		// Polls 100000 times with no delay; each pass prints roll, pitch and yaw on separate
		// lines, indented by increasing amounts so they read as three columns.
		for(int i=0;i<100000;i++)
		{
			///get out data
			roll = devices.GetRoll();
			pitch = devices.GetPitch();
			yaw = devices.GetYaw();
			
			System.out.println( " " + roll);
			System.out.println( "             " + pitch);
			System.out.println( "                          " + yaw);
		}
	
		///close up shop
		devices.Close();
	
		///close the library
		devices.End();
		
		return;
		
	}

}
