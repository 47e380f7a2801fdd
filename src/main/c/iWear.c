#include <jni.h>
#include <math.h>
#include <string.h>

#define MAX 8

enum { ERROR_SUCCESS, ERROR_OUT_OF_RANGE = -3, ERROR_BAD_HANDLE = -5, ERROR_INCAPABLE = -6 };
enum { Start, End, Count, Open, Close, SetSmoothing, ZeroSet, ZeroClear, GetRoll, GetPitch, GetYaw,
	GetHeading, BeginCalibrate, EndCalibrate };

int tracker(int index, float *values);

static int started;
static struct { int open; float zero[3], last[3], smoothing, centre[2], noted[2]; } h[MAX], *t;

static float op(int code, int i, float arg)
{
	float v[5] = { 0 };
	int axis, count;
	if (code == Start)
		return started = 1, ERROR_SUCCESS;
	if (!started)
		return ERROR_BAD_HANDLE;
	if (code == End)
	{
		memset(h, 0, sizeof h);
		return started = 0, ERROR_SUCCESS;
	}
	count = tracker(-1, v);
	if (code == Count)
		return count;
	if (i < 0 || i >= count || i >= MAX)
		return ERROR_OUT_OF_RANGE;
	t = h + i;
	count = tracker(i, v);
	if (code == Open || code == Close)
		return t->open = code == Open, ERROR_SUCCESS;
	if (!t->open)
		return ERROR_BAD_HANDLE;
	if (code == SetSmoothing)
		return t->smoothing = arg, ERROR_SUCCESS;
	if (code == ZeroSet || code == ZeroClear)
	{
		for (axis = 0; axis < 3; axis++)
			t->zero[axis] = code == ZeroSet ? (t->last[axis] = v[axis]) : 0;
		return ERROR_SUCCESS;
	}
	if (code < GetHeading)
	{
		axis = code - GetRoll;
		if (fabsf(v[axis] - t->last[axis]) >= t->smoothing)
			t->last[axis] = v[axis];
		return t->last[axis] - t->zero[axis];
	}
	if (count < 5)
		return ERROR_INCAPABLE;
	if (code == GetHeading)
		return fmodf(atan2f(v[4] - t->centre[1], v[3] - t->centre[0]) * 180 / M_PI + 360, 360);
	for (axis = 0; axis < 2; axis++)
		if (code == BeginCalibrate)
			t->noted[axis] = v[3 + axis];
		else if (arg)
			t->centre[axis] = (t->noted[axis] + v[3 + axis]) / 2;
	return ERROR_SUCCESS;
}

#define F(type, name, sig, index, arg, ...) JNIEXPORT type JNICALL Java_com_dalvefen_iWear_##name##__##sig(\
	JNIEnv *env, jobject self, ##__VA_ARGS__) { return op(name, index, arg); }
#define P(type, name) F(type, name, , 0, 0) F(type, name, I, i, 0, jint i)

F(jint, Start, , 0, 0)
F(jint, End, , 0, 0)
F(jint, Count, , 0, 0)
P(jint, Open)
P(jint, Close)
F(jint, SetSmoothing, I, 0, level, jint level)
F(jint, SetSmoothing, II, i, level, jint i, jint level)
P(jint, ZeroSet)
P(jint, ZeroClear)
P(jfloat, GetRoll)
P(jfloat, GetPitch)
P(jfloat, GetYaw)
P(jfloat, GetHeading)
P(jint, BeginCalibrate)
F(jint, EndCalibrate, Z, 0, apply, jboolean apply)
F(jint, EndCalibrate, IZ, i, apply, jint i, jboolean apply)
