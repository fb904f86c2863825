#!/usr/bin/env python3
"""The Android part of the Maven build (run in generate-sources by exec-maven-plugin):
1. unpacks the classes of every AAR that Maven copied into target/aar-files (test ones: target/test-aar-files);
2. links the app's res/ and the AARs' res/ with Debian's aapt 1 into R classes and target/resources.ap_,
   after mending what aapt 1 and API 29 cannot read (each mend is named where it is done);
3. writes com.cyletix.lasting.BuildConfig with the base URLs given as build settings;
4. copies the sources that are in the build (src/main/java less build/excluded.txt) to target/app-src;
5. writes the test_config.properties through which Robolectric finds the resources.
Usage: android-build.py <basedir> <server url> <azure server url> <version name>"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, server_url, azure_url, version_name = sys.argv[1:5]
T = os.path.join(base, 'target')
PKG = 'com.cyletix.lasting'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aars(folder):
    return sorted(glob.glob(os.path.join(T, folder, '**', '*.aar'), recursive=True))


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(T, 'aapt', 'jar.tmp')
                with open(tmp, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        # META-INF/*.kotlin_module tells kotlinc where a library's top-level functions are
                        if not entry.endswith('/') and (not entry.startswith('META-INF/') or entry.endswith('.kotlin_module')):
                            j.extract(entry, out)


def sanitize_values(text):
    # aapt 1 on API 29 does not know android:lStar (core >= 1.7); it is put back into R by patch_lstar
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    # attrs of the framework redeclared with a format inside a styleable (constraintlayout 2.x)
    text = re.sub(r'<attr (?:format="[^"]*"\s+)?(name="android:[A-Za-z]+")\s*(?:format="[^"]*")?', r'<attr \1', text)
    # fractions written as dimens (material >= 1.6)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # <id name=".."/> (lifecycle >= 2.6)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return text


def copy_res(src, dst, library):
    ids = set()
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)$', d)
        if library and m and int(m.group(1)) >= 30:
            continue  # resources of API 30 and higher that aapt 1 on API 29 cannot link
        kind = d.split('-')[0]
        out = d.replace('navigation', 'xml', 1) if kind == 'navigation' else d
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            os.makedirs(os.path.join(dst, out), exist_ok=True)
            if f.endswith('.xml'):
                text = open(p, encoding='utf-8').read()
                if kind == 'values':
                    text = sanitize_values(text)
                # aapt 1 has no navigation type: graphs live in xml/ and R.navigation is added by patch_navigation
                text = text.replace('@navigation/', '@xml/')
                ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
                open(os.path.join(dst, out, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(p, os.path.join(dst, out, f))
    return ids


def patch_lstar(r_java):
    """Puts android:lStar (0x0101064a) back into every styleable it was removed from."""
    text = open(r_java, encoding='utf-8').read()
    for name in ('ColorStateListItem',):
        m = re.search(r'(public static (?:final )?int\[\] %s\s*=\s*\{)([^}]*)\}' % name, text)
        if not m:
            continue
        vals = [v.strip() for v in m.group(2).split(',') if v.strip()]
        if '0x0101064a' in vals:
            continue
        pos = sum(1 for v in vals if int(v, 16) < 0x0101064a)
        vals.insert(pos, '0x0101064a')
        text = text[:m.start()] + m.group(1) + ' ' + ', '.join(vals) + ' }' + text[m.end():]

        def shift(mm):
            idx = int(mm.group(2))
            return mm.group(1) + str(idx + 1 if idx >= pos else idx) + ';'
        text = re.sub(r'(public static (?:final )?int %s_[A-Za-z0-9_]+\s*=\s*)(\d+);' % name, shift, text)
        text = re.sub(r'(public static (?:final )?int %s_android_alpha\s*=\s*\d+;)' % name,
                      r'\1 public static final int %s_android_lStar = %d;' % (name, pos), text)
    open(r_java, 'w', encoding='utf-8').write(text)


def patch_navigation(r_java, graphs):
    if not graphs:
        return
    text = open(r_java, encoding='utf-8').read()
    fields = ''.join('    public static final int %s = xml.%s;\n' % (g, g) for g in sorted(graphs))
    text = re.sub(r'\n}\s*$', '\n  public static final class navigation {\n%s  }\n}\n' % fields, text)
    open(r_java, 'w', encoding='utf-8').write(text)


def resources():
    work = os.path.join(T, 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    sargs, packages, ids = [], [], set()
    app_res = os.path.join(base, 'src', 'main', 'res')
    ids |= copy_res(app_res, os.path.join(work, 'app-res'), False)
    sargs += ['-S', os.path.join(work, 'app-res')]
    assets = os.path.join(work, 'assets')
    os.makedirs(assets)
    for folder, out in (('aar-files', classes), ('test-aar-files', test_classes)):
        for aar in aars(folder):
            unpack_classes(aar, out)
            if out is not classes:
                continue
            name = os.path.basename(aar)[:-4]
            lib = os.path.join(work, 'lib', name)
            with zipfile.ZipFile(aar) as z:
                z.extractall(lib)
            if os.path.isdir(os.path.join(lib, 'assets')):
                shutil.copytree(os.path.join(lib, 'assets'), assets, dirs_exist_ok=True)
            rtxt = os.path.join(lib, 'R.txt')
            if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
                ids |= copy_res(os.path.join(lib, 'res'), os.path.join(lib, 'res-fixed'), True)
                sargs += ['-S', os.path.join(lib, 'res-fixed')]
    # ids that library layouts and styles name with @id/ but declare nowhere (material >= 1.4)
    os.makedirs(os.path.join(work, 'ids', 'values'))
    with open(os.path.join(work, 'ids', 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    sargs += ['-S', os.path.join(work, 'ids')]
    r_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK] + sargs + \
          ['-A', assets, '-J', r_dir, '-F', os.path.join(T, 'resources.ap_')]
    # the app's "shared" module keeps its own R (com.cyletix.lasting.shared.R.xml.remote_config_defaults)
    extra = sorted(set(p for p in packages if p != PKG) | {PKG + '.shared'})
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    graphs = [f[:-4] for f in os.listdir(os.path.join(app_res, 'navigation'))] \
        if os.path.isdir(os.path.join(app_res, 'navigation')) else []
    for r_java in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        patch_lstar(r_java)
        if r_java.endswith(os.path.join(*PKG.split('.'), 'R.java')):
            patch_navigation(r_java, graphs)
    return assets


def build_config():
    d = os.path.join(T, 'generated-sources', 'r', *PKG.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'BuildConfig.java'), 'w') as f:
        f.write('''/**
 * Automatically generated file. DO NOT MODIFY
 */
package %s;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "%s";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "%s";
  public static final String SERVER_URL = "%s";
  public static final String AZURE_SERVER_URL = "%s";
}
''' % (PKG, PKG, version_name, server_url, azure_url))


def sources():
    src = os.path.join(base, 'src', 'main', 'java')
    out = os.path.join(T, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    excluded = [l.strip() for l in open(os.path.join(base, 'build', 'excluded.txt'))
                if l.strip() and not l.startswith('#')]
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in excluded):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(root, f), os.path.join(out, rel))


assets = resources()
build_config()
sources()
cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), assets, os.path.join(T, 'resources.ap_'), PKG))
