/* Stand-in for the VR920 headsets and their driver: reads the file named by IWEAR_TRACKERS at every
 * call, a line a headset, "roll pitch yaw [compassX compassY]". */
#include <stdio.h>
#include <stdlib.h>

int tracker(int index, float *values)
{
	char line[256];
	int count = 0, read = 0;
	const char *name = getenv("IWEAR_TRACKERS");
	FILE *file = name ? fopen(name, "r") : NULL;
	while (file && fgets(line, sizeof line, file))
		if (count++ == index)
			read = sscanf(line, "%f%f%f%f%f", values, values + 1, values + 2, values + 3, values + 4);
	if (file)
		fclose(file);
	return index < 0 ? count : read;
}
