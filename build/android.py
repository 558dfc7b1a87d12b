"""Does what the Android Gradle plugin would: unpacks the AARs that Maven copied, puts their classes
on the class path, makes R for the app and every library with Debian's aapt, writes BuildConfig and
the config that tells Robolectric where the app's resources are.

usage: python3 build/android.py TARGET_DIR PLATFORM_ID
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, platform_id = sys.argv[1], sys.argv[2]
package = 'welvania.com.bongo.welvania'
framework = '/usr/share/android-framework-res/framework-res.apk'
gen = os.path.join(target, 'generated-sources', 'android')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')


def unpack(aar, into, classes_dir):
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    for jar in [os.path.join(into, 'classes.jar')] + glob.glob(os.path.join(into, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/')])
    # aapt 1 knows no <id name="x"/> tag
    for values in glob.glob(os.path.join(into, 'res', 'values*', '*.xml')):
        with open(values, encoding='utf-8') as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if fixed != text:
            with open(values, 'w', encoding='utf-8') as f:
                f.write(fixed)


res_dirs, packages = [], []
for folder, classes_dir in (('aars', classes), ('aars-test', test_classes)):
    for aar in sorted(glob.glob(os.path.join(target, folder, '*.aar'))):
        into = os.path.join(target, 'unpacked', os.path.basename(aar)[:-4])
        shutil.rmtree(into, ignore_errors=True)
        unpack(aar, into, classes_dir)
        res = os.path.join(into, 'res')
        if classes_dir == classes and os.path.isdir(res) and os.listdir(res):
            with open(os.path.join(into, 'AndroidManifest.xml'), encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
            # the old support library's resources are androidx's under the same names
            if not packages[-1].startswith('android.support.'):
                res_dirs.append(res)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res']
for res in res_dirs:
    command += ['-S', res]
command += ['-I', framework, '-J', gen, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages)))]
subprocess.run(command, check=True)

with open(os.path.join(gen, *package.split('.'), 'BuildConfig.java'), 'w') as f:
    f.write('package %s;\n\npublic final class BuildConfig {\n'
            '    public static final boolean DEBUG = true;\n'
            '    public static final String APPLICATION_ID = "%s";\n'
            '    public static final int PLATFORM_ID = %s;\n}\n' % (package, package, platform_id))

config = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
            % (os.path.abspath(apk), os.path.abspath('src/main/AndroidManifest.xml'), package))
