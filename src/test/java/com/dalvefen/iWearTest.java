/*
 * Tests iWear by writing tracker lines to target/trackers and then checking printed output, error
 * codes and readings; each test rewrites that file before it calls iWear.
 */
package com.dalvefen;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class iWearTest
{
	iWear devices = new iWear();

	void trackers(String lines) throws IOException
	{
		// Each call replaces the whole file, so only the latest lines remain; close flushes them
		// before iWear runs.
		new PrintStream("target/trackers").append(lines).close();
	}

	@Test
	public void main() throws IOException
	{
		trackers("1.5 -2 30\n");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is redirected so the text main prints can be compared as a string.
		System.setOut(new PrintStream(printed));
		iWear.main(null);
		assertTrue(printed.toString().startsWith("Devices available: 1\n 1.5\n             -2.0\n"));
	}

	@Test
	public void errors() throws IOException
	{
		trackers("0 0 0\n");
		devices.Open();
		assertEquals(iWear.ERROR_INCAPABLE, devices.BeginCalibrate());
		devices.Close();
		assertEquals(iWear.ERROR_OUT_OF_RANGE, devices.Open(1));
		// The zero delta makes GetRoll's double equal the error code exactly once the device is
		// closed.
		assertEquals(iWear.ERROR_BAD_HANDLE, devices.GetRoll(), 0);
		devices.End();
		assertEquals(iWear.ERROR_BAD_HANDLE, devices.Count());
	}

	@Test
	public void readings() throws IOException
	{
		trackers("10 20 30 1 3\n");
		devices.Open();
		devices.ZeroSet();
		devices.BeginCalibrate();
		devices.SetSmoothing(5);
		trackers("14 26 30 -1 -1\n");
		assertEquals(0, devices.GetRoll(), 0);
		assertEquals(6, devices.GetPitch(), 0);
		devices.ZeroClear();
		assertEquals(30, devices.GetYaw(), 0);
		devices.EndCalibrate(false);
		assertEquals(225, devices.GetHeading(), 0.01);
		devices.EndCalibrate(true);
		assertEquals(243.43, devices.GetHeading(), 0.01);
	}
}
