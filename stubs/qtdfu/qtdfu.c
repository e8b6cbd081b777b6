/*
 * DFU library stand-in (stubs/qtdfu): builds libQt_Dfu.so with the JNI natives of dfu.DfuDevice,
 * so the DFU jobs run with no device attached. The devices in DFU mode are listed in a text file
 * that the environment variable QTDFU_DEVICES names, one "manufacturer|product|device path" per
 * line ('#' starts a comment). A device's memory is the file dfu-memory-<path>.bin in the working
 * directory. Result codes are the ordinals of dfuLogic.DFUDEVICE_ERROR.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { NO_ERROR = 0, GET_DESCRIPTOR_FAIL = 3, EXIT_DFU_FAIL = 5, DOWNLOAD_FAIL = 6,
       READ_DFU_IMAGE_FAIL = 7, OPEN_DFU_FILE_FAIL = 8, UPLOAD_FAIL = 9 };

static char connected[512];
/* the running download: the image, how much of it is written, and the memory it goes to */
static unsigned char *image;
static long image_size, written;
static char memory[600];
static int status = NO_ERROR, percentage;

static void memory_file(const char *path, char *out, size_t size)
{
	int n = snprintf(out, size, "dfu-memory-");
	for (; *path && n < (int) size - 5; path++)
		out[n++] = ((*path >= 'a' && *path <= 'z') || (*path >= 'A' && *path <= 'Z')
		            || (*path >= '0' && *path <= '9')) ? *path : '_';
	strcpy(out + n, ".bin");
}

static unsigned char *read_file(const char *name, long *size)
{
	FILE *f = fopen(name, "rb");
	unsigned char *data;
	if (!f)
		return NULL;
	fseek(f, 0, SEEK_END);
	*size = ftell(f);
	rewind(f);
	data = malloc(*size + 1);
	if (fread(data, 1, *size, f) != (size_t) *size) {
		free(data);
		data = NULL;
	}
	fclose(f);
	return data;
}

/* A DfuSe image: "DfuSe" prefix of version 1, and a 16-byte suffix with the "UFD" signature. */
static int is_dfuse(const unsigned char *d, long size)
{
	return size >= 11 + 16 && memcmp(d, "DfuSe", 5) == 0 && d[5] == 1
	       && memcmp(d + size - 8, "UFD", 3) == 0 && d[size - 5] == 16;
}

/* Calls found(line fields) for each device listed; stops when found returns non-zero. */
static int each_device(int (*found)(char *manufacturer, char *product, char *path, void *arg), void *arg)
{
	const char *list = getenv("QTDFU_DEVICES");
	char line[1024];
	FILE *f = list ? fopen(list, "r") : NULL;
	int result = 0;
	while (f && !result && fgets(line, sizeof line, f)) {
		char *product, *path;
		line[strcspn(line, "\r\n")] = 0;
		if (line[0] == '#' || !(product = strchr(line, '|')) || !(path = strchr(product + 1, '|')))
			continue;
		*product++ = 0;
		*path++ = 0;
		result = found(line, product, path, arg);
	}
	if (f)
		fclose(f);
	return result;
}

JNIEXPORT void JNICALL Java_dfu_DfuDevice_hello(JNIEnv *env, jobject self)
{
	printf("DFU library stand-in\n");
	fflush(stdout);
}

struct list { JNIEnv *env; const char *manufacturer, *product; jobject items[64]; int count; };

static int add_matching(char *manufacturer, char *product, char *path, void *arg)
{
	struct list *l = arg;
	JNIEnv *env = l->env;
	jclass cls;
	jobject item;
	if (strcmp(manufacturer, l->manufacturer) || strcmp(product, l->product) || l->count == 64)
		return 0;
	cls = (*env)->FindClass(env, "dfu/DFUDeviceData");
	item = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
	(*env)->SetObjectField(env, item, (*env)->GetFieldID(env, cls, "productName", "Ljava/lang/String;"),
	                       (*env)->NewStringUTF(env, product));
	(*env)->SetObjectField(env, item, (*env)->GetFieldID(env, cls, "devicePath", "Ljava/lang/String;"),
	                       (*env)->NewStringUTF(env, path));
	l->items[l->count++] = item;
	return 0;
}

JNIEXPORT jobjectArray JNICALL Java_dfu_DfuDevice_getDFUDeviceList(JNIEnv *env, jobject self, jstring vid, jstring pid)
{
	struct list l = { env, (*env)->GetStringUTFChars(env, vid, NULL), (*env)->GetStringUTFChars(env, pid, NULL) };
	jobjectArray array;
	int i;
	each_device(add_matching, &l);
	array = (*env)->NewObjectArray(env, l.count, (*env)->FindClass(env, "dfu/DFUDeviceData"), NULL);
	for (i = 0; i < l.count; i++)
		(*env)->SetObjectArrayElement(env, array, i, l.items[i]);
	(*env)->ReleaseStringUTFChars(env, vid, l.manufacturer);
	(*env)->ReleaseStringUTFChars(env, pid, l.product);
	return array;
}

static int same_path(char *manufacturer, char *product, char *path, void *arg)
{
	return strcmp(path, arg) == 0;
}

JNIEXPORT jint JNICALL Java_dfu_DfuDevice_ConnectDevice(JNIEnv *env, jobject self, jstring devicePath)
{
	const char *path = (*env)->GetStringUTFChars(env, devicePath, NULL);
	int listed = each_device(same_path, (void *) path);
	if (listed)
		snprintf(connected, sizeof connected, "%s", path);
	(*env)->ReleaseStringUTFChars(env, devicePath, path);
	return listed ? NO_ERROR : GET_DESCRIPTOR_FAIL;
}

JNIEXPORT jint JNICALL Java_dfu_DfuDevice_exitDfu(JNIEnv *env, jobject self, jstring devicePath)
{
	const char *path = devicePath ? (*env)->GetStringUTFChars(env, devicePath, NULL) : NULL;
	int ok = path && connected[0] && strcmp(path, connected) == 0;
	if (ok)
		connected[0] = 0;
	if (path)
		(*env)->ReleaseStringUTFChars(env, devicePath, path);
	return ok ? NO_ERROR : EXIT_DFU_FAIL;
}

JNIEXPORT void JNICALL Java_dfu_DfuDevice_stopOperation(JNIEnv *env, jobject self)
{
	if (image && written < image_size)
		status = DOWNLOAD_FAIL;
	free(image);
	image = NULL;
}

JNIEXPORT jint JNICALL Java_dfu_DfuDevice_downloadFirmware(JNIEnv *env, jobject self, jstring filename, jstring devicePath)
{
	const char *name = (*env)->GetStringUTFChars(env, filename, NULL);
	const char *path = (*env)->GetStringUTFChars(env, devicePath, NULL);
	long size;
	unsigned char *data = read_file(name, &size);
	int result = !data ? OPEN_DFU_FILE_FAIL : !is_dfuse(data, size) ? READ_DFU_IMAGE_FAIL : NO_ERROR;
	if (result == NO_ERROR) {
		free(image);
		image = data;
		image_size = size;
		written = 0;
		percentage = 0;
		status = NO_ERROR;
		memory_file(path, memory, sizeof memory);
	} else {
		free(data);
	}
	(*env)->ReleaseStringUTFChars(env, filename, name);
	(*env)->ReleaseStringUTFChars(env, devicePath, path);
	return result;
}

/* Each call writes the next quarter of the image into the device's memory. */
JNIEXPORT jint JNICALL Java_dfu_DfuDevice_getProgressPercentage(JNIEnv *env, jobject self)
{
	FILE *f;
	long chunk;
	if (!image || status != NO_ERROR)
		return percentage;
	chunk = (image_size + 3) / 4;
	if (chunk > image_size - written)
		chunk = image_size - written;
	f = fopen(memory, written ? "ab" : "wb");
	if (!f || fwrite(image + written, 1, chunk, f) != (size_t) chunk) {
		status = DOWNLOAD_FAIL;
	} else {
		written += chunk;
		percentage = (int) (written * 100 / image_size);
	}
	if (f)
		fclose(f);
	if (written == image_size || status != NO_ERROR) {
		free(image);
		image = NULL;
	}
	return percentage;
}

JNIEXPORT jint JNICALL Java_dfu_DfuDevice_updateStatus(JNIEnv *env, jobject self)
{
	return status;
}

JNIEXPORT jint JNICALL Java_dfu_DfuDevice_uploadFirmware(JNIEnv *env, jobject self, jstring filename, jstring devicePath)
{
	const char *name = (*env)->GetStringUTFChars(env, filename, NULL);
	const char *path = (*env)->GetStringUTFChars(env, devicePath, NULL);
	char mem[600];
	long size = 0;
	unsigned char *data;
	FILE *f;
	int result = UPLOAD_FAIL;
	memory_file(path, mem, sizeof mem);
	data = read_file(mem, &size);
	if (data && (f = fopen(name, "wb"))) {
		if (fwrite(data, 1, size, f) == (size_t) size)
			result = NO_ERROR;
		fclose(f);
	}
	free(data);
	(*env)->ReleaseStringUTFChars(env, filename, name);
	(*env)->ReleaseStringUTFChars(env, devicePath, path);
	return result;
}

/* The name of the first target of a DfuSe image, or "" when it has none. */
JNIEXPORT jstring JNICALL Java_dfu_DfuDevice_getImageName(JNIEnv *env, jobject self, jstring filename)
{
	const char *name = (*env)->GetStringUTFChars(env, filename, NULL);
	long size = 0;
	unsigned char *data = read_file(name, &size);
	char target[256] = "";
	if (data && is_dfuse(data, size) && size >= 11 + 274 && memcmp(data + 11, "Target", 6) == 0 && data[18])
		snprintf(target, sizeof target, "%.255s", (char *) data + 22);
	free(data);
	(*env)->ReleaseStringUTFChars(env, filename, name);
	return (*env)->NewStringUTF(env, target);
}
