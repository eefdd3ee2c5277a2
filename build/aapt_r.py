#!/usr/bin/env python3
"""R step of the Maven build (generate-sources).

Links the app's resources (src/main/res, src/main/AndroidManifest.xml, src/main/assets) together with the
resources of every unpacked AAR (<aar-dir>/<artifactId>/res) with Debian's aapt against framework-res.apk, and
writes:
  - <gen>/com/elvera/mbanking/R.java (the app's R, from aapt; package = the manifest's package),
  - <gen>/<library package>/R.java for each AAR whose R.txt names resources: only the symbols of that R.txt,
    with the app's final values (as the Android build does), so the libraries' classes find their R fields,
  - <apk> (resources.ap_), the binary resource package that Robolectric loads,
  - <test-config> (com/android/tools/test_config.properties) telling Robolectric where manifest, resource
    package and assets are.

framework-res.apk is API 29, so library resources that need a newer framework or aapt2 are filtered in a copy
under <work> (never the library itself):
  - resource folders qualified -vNN with NN > 29 are left out;
  - android:X attributes / <item name="android:X"> / <attr name="android:X"/> in a styleable whose X the
    framework does not make public are dropped (e.g. android:lStar; the library R still gets the field and the
    styleable keeps the attribute's real id, so library code reading it keeps working);
  - <macro> values (aapt2 only) are substituted where referenced (@macro/name) and removed;
  - inline <aapt:attr> resources (aapt2 only) are moved to files of their own, as aapt2 does;
  - <id name=...> tags, fractions in <dimen>, formats on android: attributes in styleables are rewritten;
  - ids named with @id/x before any @+id/x (aapt2 takes that) are declared; for the app's res too.
"""
import argparse
import glob
import os
import re
import shutil
import subprocess
import sys
from xml.dom import minidom

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
# resource type of an inline <aapt:attr name="android:X"> by attribute name
INLINE_TYPES = {'drawable': 'drawable', 'animation': 'animator', 'interpolator': 'interpolator',
                'src': 'drawable', 'background': 'drawable', 'color': 'color'}


def fail(msg):
    sys.stderr.write('[aapt_r] ERROR: ' + msg + '\n')
    sys.exit(1)


def public_framework(aapt, framework):
    """(type, name) of every public resource of the framework package."""
    out = subprocess.run([aapt, 'dump', 'resources', framework], check=True, stdout=subprocess.PIPE,
                         stderr=subprocess.DEVNULL).stdout.decode('utf-8', 'replace')
    pub = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:([\w-]+)/(\S+): flags=0x([0-9a-f]+)', out):
        if int(m.group(3), 16) & 0x40000000:
            pub.add((m.group(1), m.group(2)))
    return pub


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        m = re.search(r'<manifest\b[^>]*\bpackage\s*=\s*"([^"]+)"', f.read(), re.S)
    return m.group(1) if m else None


def folder_api(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


class Filter:
    def __init__(self, pub, max_api):
        self.pub = pub
        self.max_api = max_api
        self.macros = {}
        self.dropped = []

    def known_ref(self, typ, name):
        return (typ or 'attr', name) in self.pub

    def collect_macros(self, res_dirs):
        for d in res_dirs:
            for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
                with open(f, encoding='utf-8') as fh:
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', fh.read(), re.S):
                        self.macros[m.group(1)] = m.group(2).strip()

    def sub_macros(self, text):
        for _ in range(10):  # macros may name macros
            new = re.sub(r'@macro/([\w.]+)', lambda m: self.macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    def bad_refs(self, value):
        return [r for r in re.findall(r'[@?]android:(?:([\w-]+)/)?([\w.]+)', value)
                if not self.known_ref(r[0] or 'attr', r[1])]

    def values_file(self, text, where):
        text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
        # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
        text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        # aapt2 takes fractions in <dimen>; aapt wants them declared
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        # a framework attribute named in a styleable takes no format (aapt reads it as a redefinition)
        text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[\w]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr\s+name="(android:[\w]+)"\s+format="[^"]*"', r'<attr name="\1"', text)

        def attr_ok(m):
            if self.known_ref('attr', m.group(1)):
                return m.group(0)
            self.dropped.append('%s: android:%s' % (where, m.group(1)))
            return ''
        # <attr name="android:X"/> (in styleables) and <item name="android:X">...</item> (in styles)
        text = re.sub(r'\s*<attr\s+name="android:([\w]+)"\s*/>', attr_ok, text)
        text = re.sub(r'\s*<item\s+name="android:([\w]+)"\s*>.*?</item>', attr_ok, text, flags=re.S)
        text = re.sub(r'\s*<item\s+name="android:([\w]+)"\s*/>', attr_ok, text)

        def value_ok(m):
            if self.bad_refs(m.group(0)):
                self.dropped.append('%s: %s' % (where, ' '.join(m.group(0).split())[:120]))
                return ''
            return m.group(0)
        text = re.sub(r'\s*<item\b[^>]*>[^<]*</item>', value_ok, text)
        return text

    def xml_file(self, text, where):
        def attr_ok(m):
            name, value = m.group(1), m.group(2)
            if not self.known_ref('attr', name) or self.bad_refs(value):
                self.dropped.append('%s: android:%s' % (where, name))
                return ''
            return m.group(0)
        return re.sub(r'\s+android:([\w]+)\s*=\s*"([^"]*)"', attr_ok, text)

    def copy_res(self, src, dst):
        """Copies a library res folder into dst, filtered."""
        for folder in sorted(os.listdir(src)):
            if not os.path.isdir(os.path.join(src, folder)):
                continue
            if folder_api(folder) > self.max_api:
                self.dropped.append('%s/%s (needs API %d)' % (src, folder, folder_api(folder)))
                continue
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            for name in sorted(os.listdir(os.path.join(src, folder))):
                s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
                if not name.endswith('.xml'):
                    shutil.copyfile(s, d)
                    continue
                with open(s, encoding='utf-8') as fh:
                    text = fh.read()
                text = self.sub_macros(text)
                if folder.startswith('values'):
                    text = self.values_file(text, s)
                else:
                    text = self.xml_file(text, s)
                    if AAPT_NS in text:
                        self.extract_inline(text, os.path.join(dst, folder), name)
                        continue
                with open(d, 'w', encoding='utf-8') as fh:
                    fh.write(text)
        self.declare_ids(dst, dst)

    @staticmethod
    def declare_ids(src, dst):
        """aapt2 takes @id/x before the @+id/x that makes it; aapt does not: declare every such id of src's
        files in dst/values/aapt_r_ids.xml."""
        ids = set()
        for f in glob.glob(os.path.join(src, '*', '*.xml')):
            with open(f, encoding='utf-8', errors='replace') as fh:
                ids.update(re.findall(r'"@id/([\w.]+)"', fh.read()))
        if ids:
            os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
            with open(os.path.join(dst, 'values', 'aapt_r_ids.xml'), 'w', encoding='utf-8') as fh:
                fh.write('<resources>\n%s</resources>\n' % ''.join(
                    '    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))

    def extract_inline(self, text, folder, name):
        """Moves each <aapt:attr name="android:X"> child into a resource file of its own (as aapt2 does)."""
        base = name[:-4]
        doc = minidom.parseString(text.encode('utf-8'))
        prefixes = {}
        for k, v in doc.documentElement.attributes.items():
            if k.startswith('xmlns:') and v != AAPT_NS:
                prefixes[k] = v
        count = [0]
        qualifiers = os.path.basename(folder).split('-', 1)
        suffix = ('-' + qualifiers[1]) if len(qualifiers) > 1 else ''
        res_root = os.path.dirname(folder)

        def walk(el):
            for child in list(el.childNodes):
                if child.nodeType != child.ELEMENT_NODE:
                    continue
                if child.namespaceURI == AAPT_NS or child.tagName.endswith(':attr') and \
                        child.tagName.split(':')[0] == aapt_prefix:
                    attr = child.getAttribute('name')
                    inner = [c for c in child.childNodes if c.nodeType == c.ELEMENT_NODE]
                    typ = INLINE_TYPES.get(attr.split(':')[-1], 'drawable')
                    count[0] += 1
                    new_name = '%s__%d' % (base, count[0])
                    for ch in inner:
                        walk(ch)
                    sub = minidom.Document()
                    node = inner[0].cloneNode(True)
                    for k, v in prefixes.items():
                        if not node.hasAttribute(k):
                            node.setAttribute(k, v)
                    sub.appendChild(node)
                    out_dir = os.path.join(res_root, typ + suffix)
                    os.makedirs(out_dir, exist_ok=True)
                    with open(os.path.join(out_dir, new_name + '.xml'), 'w', encoding='utf-8') as fh:
                        fh.write(sub.toxml())
                    el.removeChild(child)
                    el.setAttribute(attr, '@%s/%s' % (typ, new_name))
                else:
                    walk(child)
        aapt_prefix = next((k[6:] for k, v in doc.documentElement.attributes.items()
                            if k.startswith('xmlns:') and v == AAPT_NS), 'aapt')
        walk(doc.documentElement)
        if doc.documentElement.hasAttribute('xmlns:' + aapt_prefix):
            doc.documentElement.removeAttribute('xmlns:' + aapt_prefix)
        with open(os.path.join(folder, name), 'w', encoding='utf-8') as fh:
            fh.write(doc.toxml())


def read_symbols(path):
    """R.txt -> ({(type, name): value-string}, {styleable: [(index, child)]}, {styleable: [ints]})."""
    values, children, arrays = {}, {}, {}
    current = None
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, typ, name, value = parts[0], parts[1], parts[2], parts[3].strip()
            if kind == 'int[]':
                current = name
                arrays[name] = [int(v.strip(), 16) for v in value.strip('{} ').split(',') if v.strip()]
                children[name] = []
            elif typ == 'styleable':
                if current and name.startswith(current + '_'):
                    children[current].append((int(value), name[len(current) + 1:]))
                values[(typ, name)] = value
            else:
                values[(typ, name)] = value
    return values, children, arrays


def library_r(package, lib_txt, app_values, out_dir):
    """R.java of a library package: the symbols of its R.txt with the app's values."""
    values, children, arrays = read_symbols(lib_txt)
    by_type = {}
    for (typ, name) in values:
        if typ != 'styleable':
            by_type.setdefault(typ, []).append(name)
    lines = ['/* Generated by build/aapt_r.py from the library\'s R.txt and the app\'s resource ids. */',
             'package %s;' % package, '', 'public final class R {', '    private R() {}']
    for typ in sorted(by_type):
        lines.append('    public static final class %s {' % typ)
        lines.append('        private %s() {}' % typ)
        for name in sorted(set(by_type[typ])):
            lines.append('        public static final int %s = %s;' % (name, app_values.get((typ, name), '0')))
        lines.append('    }')
    if arrays:
        lines.append('    public static final class styleable {')
        lines.append('        private styleable() {}')
        for s in sorted(arrays):
            entries = []
            for index, child in children[s]:
                lib_id = arrays[s][index] if index < len(arrays[s]) else 0
                if child.startswith('android_') and 0 < lib_id < 0x7f000000:
                    rid = lib_id  # framework attribute: its real id
                else:
                    rid = int(app_values.get(('attr', child), '0'), 16)
                entries.append((rid, child))
            entries.sort(key=lambda e: (e[0] & 0xffffffff, e[1]))
            lines.append('        public static final int[] %s = { %s };' % (
                s, ', '.join('0x%08x' % e[0] for e in entries)))
            for i, (_, child) in enumerate(entries):
                lines.append('        public static final int %s_%s = %d;' % (s, child, i))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def sync_tree(src, dst):
    """Makes dst hold src's files, rewriting only those that changed."""
    keep = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            keep.add(rel)
            target = os.path.join(dst, rel)
            with open(os.path.join(root, name), 'rb') as f:
                data = f.read()
            if os.path.isfile(target):
                with open(target, 'rb') as f:
                    if f.read() == data:
                        continue
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(data)
    for root, _, files in os.walk(dst):
        for name in files:
            if os.path.relpath(os.path.join(root, name), dst) not in keep:
                os.remove(os.path.join(root, name))


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--aapt', default='aapt')
    ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    ap.add_argument('--max-api', type=int, default=29)
    ap.add_argument('--manifest', required=True)
    ap.add_argument('--res', required=True)
    ap.add_argument('--assets', required=True)
    ap.add_argument('--aar-dir', required=True)
    ap.add_argument('--work', required=True)
    ap.add_argument('--gen', required=True)
    ap.add_argument('--apk', required=True)
    ap.add_argument('--test-config', required=True)
    a = ap.parse_args()

    if shutil.which(a.aapt) is None:
        fail('aapt not found: apt-get install -y aapt android-framework-res (.ci/run does this)')
    if not os.path.isfile(a.framework):
        fail('%s not found: apt-get install -y android-framework-res' % a.framework)
    if not os.path.isfile(a.manifest):
        fail('%s does not exist yet. The R step needs the app manifest; point -DandroidManifest=<file> at a '
             'temporary one until it is written.' % a.manifest)
    package = manifest_package(a.manifest)
    if not package:
        fail('%s has no package attribute' % a.manifest)

    flt = Filter(public_framework(a.aapt, a.framework), a.max_api)
    libs = []  # (artifactId, package, res dir or None, R.txt or None)
    for lib in sorted(os.listdir(a.aar_dir)) if os.path.isdir(a.aar_dir) else []:
        d = os.path.join(a.aar_dir, lib)
        man = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.isfile(man):
            continue
        res = os.path.join(d, 'res')
        rtxt = os.path.join(d, 'R.txt')
        libs.append((lib, manifest_package(man), res if os.path.isdir(res) else None,
                     rtxt if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0 else None))

    work_res = os.path.join(a.work, 'res')
    shutil.rmtree(work_res, ignore_errors=True)
    flt.collect_macros([r for _, _, r, _ in libs if r])
    res_args = []
    if os.path.isdir(a.res):
        res_args += ['-S', a.res]
        app_ids = os.path.join(work_res, '_app_ids')
        Filter.declare_ids(a.res, app_ids)
        if os.path.isdir(app_ids):
            res_args += ['-S', app_ids]
    for lib, _, res, _ in libs:
        if res:
            dst = os.path.join(work_res, lib)
            flt.copy_res(res, dst)
            res_args += ['-S', dst]
    with open(os.path.join(a.work, 'filtered.txt'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(flt.dropped) + '\n')

    fresh = os.path.join(a.work, 'gen')  # written afresh, then copied where changed (javac keeps up to date)
    shutil.rmtree(fresh, ignore_errors=True)
    os.makedirs(fresh)
    os.makedirs(os.path.dirname(os.path.abspath(a.apk)), exist_ok=True)
    cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-0', 'arsc',
           '-M', a.manifest, '-I', a.framework, '-J', fresh, '-F', a.apk,
           '--output-text-symbols', a.work] + res_args
    if os.path.isdir(a.assets):
        cmd += ['-A', a.assets]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    out = r.stdout.decode('utf-8', 'replace')
    if r.returncode != 0:
        sys.stderr.write(out)
        fail('aapt failed (exit %d); command: %s' % (r.returncode, ' '.join(cmd)))

    app_values, _, _ = read_symbols(os.path.join(a.work, 'R.txt'))
    app_values = {k: v for k, v in app_values.items() if k[0] != 'styleable'}
    for lib, lib_package, _, rtxt in libs:
        if rtxt and lib_package and lib_package != package:
            library_r(lib_package, rtxt, app_values, fresh)
    sync_tree(fresh, a.gen)
    with open(os.path.join(a.work, 'aapt.log'), 'w', encoding='utf-8') as f:
        f.write(out)
    print('[aapt_r] R of %s and %d library packages, %s; %d library resource items filtered (%s)' % (
        package, sum(1 for _, p, _, r in libs if r and p and p != package), a.apk, len(flt.dropped),
        os.path.join(a.work, 'filtered.txt')))

    os.makedirs(os.path.dirname(a.test_config), exist_ok=True)
    with open(a.test_config, 'w', encoding='utf-8') as f:
        f.write('# Written by build/aapt_r.py: where Robolectric finds the app (binary resources mode).\n')
        f.write('android_merged_manifest=%s\n' % os.path.abspath(a.manifest))
        f.write('android_resource_apk=%s\n' % os.path.abspath(a.apk))
        f.write('android_merged_assets=%s\n' % os.path.abspath(a.assets))
        f.write('android_custom_package=%s\n' % package)


if __name__ == '__main__':
    main()
