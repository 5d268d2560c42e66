#!/usr/bin/env python3
"""Unzips every AAR in target/aars: classes (and libs/*.jar) into target/classes, res/ into target/aar-res/<name>,
rewritten where Debian's aapt 1 (API 29 framework) rejects it; writes target/aar-packages.txt for aapt."""
import os, re, shutil, sys, zipfile

target = sys.argv[1]
aars, classes, res_root = os.path.join(target, 'aars'), os.path.join(target, 'classes'), os.path.join(target, 'aar-res')
stamp = os.path.join(target, 'aar-packages.txt')
names = sorted(n for n in os.listdir(aars) if n.endswith('.aar'))
if os.path.exists(stamp) and os.path.getmtime(stamp) >= max(os.path.getmtime(os.path.join(aars, n)) for n in names):
    sys.exit(0)
def framework_attrs():
    import subprocess
    out = subprocess.run(['aapt', 'dump', 'resources', '/usr/share/android-framework-res/framework-res.apk'],
                         capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


fw = framework_attrs()
shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
packages = []


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([\w:]+)"', line)
            if a:
                name = a.group(1)
                if name.startswith('android:') and name[8:] not in fw:
                    line = line.replace(name, 'android_' + name[8:])
                    if 'format=' not in line:
                        line = line.replace('/>', ' format="float"/>', 1)
                    name = 'android_' + name[8:]
                if name in seen and '/>' in line:
                    continue
                seen.add(name)
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    # style items naming framework attrs newer than API 29
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: '' if m.group(1) not in fw else m.group(0), text)
    return text


def fix_xml(text):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if m.group(1) not in fw else m.group(0), text)


for name in names:
    base = name[:-4]
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as src, zipfile.ZipFile(src) as jar:
                    for member in jar.namelist():
                        if member.endswith('.class') and not member.startswith('META-INF/'):
                            jar.extract(member, classes)
            elif entry.startswith('res/') and not entry.endswith('/'):
                z.extract(entry, os.path.join(res_root, base))
            elif entry == 'AndroidManifest.xml':
                m = re.search(r'package="([\w.]+)"', z.read(entry).decode('utf-8'))
                if m:
                    packages.append(m.group(1))
    res = os.path.join(res_root, base, 'res')
    if not os.path.isdir(res):
        continue
    macros, fractions = {}, set()
    for d in sorted(os.listdir(res)):
        v = re.search(r'-v(\d+)', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml'):
                p = os.path.join(res, d, f)
                text = open(p, encoding='utf-8').read()
                for mname, mval in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[mname] = mval.strip()
                fractions.update(re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', text))
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(res, d, f)
            text = open(p, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            for mname, mval in macros.items():
                text = text.replace('@macro/' + mname, mval)
            text = fix_values(text) if d.startswith('values') else fix_xml(text)
            for fname in fractions:
                text = re.sub(r'@dimen/%s\b' % fname, '@fraction/' + fname, text)
            open(p, 'w', encoding='utf-8').write(text)

open(stamp, 'w').write(':'.join(sorted(set(packages))))
