#!/usr/bin/env python3
"""View binding generator of the Maven build (generate-sources).

For every layout in <res>/layout*/ writes <out>/<package path>/databinding/<Name>Binding.java, as Android's
view binding does: activity_home.xml -> ActivityHomeBinding implements androidx.viewbinding.ViewBinding with
  - a public final field per view with an android:id (tv_name -> tvName), typed by its tag: plain tags as
    LayoutInflater resolves them (android.widget.X; View, ViewGroup, ViewStub, SurfaceView, TextureView ->
    android.view.X; WebView -> android.webkit.WebView), dotted tags as written, <view class="...">;
    <include android:id layout="@layout/x"> -> a field of type XBinding;
  - getRoot() typed as the root view (View for a <merge> root);
  - inflate(LayoutInflater), inflate(LayoutInflater, ViewGroup, boolean) (for <merge> roots only
    inflate(LayoutInflater, ViewGroup)), bind(View) that looks each view up by R.id and throws
    NullPointerException("Missing required view with ID: <name>") when one is missing.
Ids found in only some configurations (layout-land ...) become @Nullable fields, typed as in the default
layout (else as in the others if they agree, else View). With --sources/--classes, a view class that is
neither declared in those source folders nor found in those class folders (e.g. a custom view whose file is
still left out of the build) types its field as android.view.View, and is listed in --missing-report; the
field gets its own type as soon as the class is in the build. Layouts whose root says
tools:viewBindingIgnore="true" get no binding. <fragment>, <requestFocus> and <tag> make no field.
"""
import argparse
import glob
import os
import re
import sys
from xml.etree import ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
VIEW_PACKAGE = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}
NO_FIELD = {'fragment', 'requestFocus', 'tag', 'data'}
KEYWORDS = set('''abstract assert boolean break byte case catch char class const continue default do double else
enum extends final finally float for goto if implements import instanceof int interface long native new package
private protected public return short static strictfp super switch synchronized this throw throws transient try
void volatile while true false null var record yield'''.split())


def class_name(layout):
    return ''.join(p[:1].upper() + p[1:] for p in re.split(r'[^A-Za-z0-9]+', layout) if p) + 'Binding'


def field_name(res_id):
    parts = [p for p in re.split(r'[^A-Za-z0-9]+', res_id) if p]
    name = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    if name[:1].isdigit():
        name = '_' + name
    return name + '_' if name in KEYWORDS else name


AVAILABLE = None  # class names in the build (None: take every class as there)
MISSING = {}  # class name -> layouts that name it


def view_type(el, layout=None):
    tag = el.tag
    if tag == 'view':
        tag = el.get('class', 'View')
    tag = tag.replace('$', '.')
    if '.' not in tag:
        return '%s.%s' % (VIEW_PACKAGE.get(tag, 'android.widget'), tag)
    if AVAILABLE is not None and not tag.startswith(('android.', 'java.')) and tag not in AVAILABLE:
        MISSING.setdefault(tag, set()).add(layout)
        return 'android.view.View'
    return tag


def available_classes(source_dirs, class_dirs):
    """Names of the classes declared by the sources and found in the class folders."""
    names = set()
    for d in class_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.class'):
                    names.add(os.path.relpath(os.path.join(root, f[:-6]), d).replace(os.sep, '.')
                              .replace('$', '.'))
    decl = re.compile(r'^[ \t]*(?:(?:public|internal|private|protected|open|abstract|sealed|data|final|inner|'
                      r'enum|annotation|value|static|strictfp)\s+)*(?:class|object|interface|record)\s+(\w+)',
                      re.M)
    for d in source_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                with open(os.path.join(root, f), encoding='utf-8', errors='replace') as fh:
                    text = fh.read()
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                prefix = (m.group(1) + '.') if m else ''
                for n in decl.findall(text):
                    names.add(prefix + n)
    return names


def parse_id(value):
    """'@+id/x' / '@id/x' -> ('R.id', 'x'); '@android:id/x' -> ('android.R.id', 'x')."""
    m = re.match(r'@\+?(android:)?id/([\w.]+)$', (value or '').strip())
    if not m:
        return None
    return ('android.R.id' if m.group(1) else 'R.id', m.group(2))


class Layout:
    """One configuration of one layout: root type and its id'd views in document order."""

    def __init__(self, path):
        self.name = os.path.basename(path)[:-4]
        root = ET.parse(path).getroot()
        if root.tag == 'layout':  # data binding wrapper: the view is the child that is not <data>
            root = next(c for c in root if c.tag != 'data')
        self.ignore = root.get(TOOLS + 'viewBindingIgnore') == 'true'
        self.merge = root.tag == 'merge'
        self.root_type = 'android.view.View' if self.merge else view_type(root, self.name)
        self.views = []  # (ref, id, type or None, include layout or None, is_root)
        self.walk(root, True)

    def walk(self, el, is_root):
        if el.tag in NO_FIELD:
            return
        rid = parse_id(el.get(ANDROID + 'id'))
        if el.tag == 'include':
            m = re.match(r'@layout/([\w.]+)$', (el.get('layout') or '').strip())
            if rid and m:
                self.views.append((rid[0], rid[1], None, m.group(1), False))
            return
        if rid and el.tag != 'merge':
            self.views.append((rid[0], rid[1], view_type(el, self.name), None, is_root))
        for child in el:
            self.walk(child, False)


def generate(name, configs, layouts, package):
    default = configs.get('layout') or configs[sorted(configs)[0]]
    cls = class_name(name)
    fields = {}  # field name -> dict
    order = []
    for folder in ['layout'] + sorted(f for f in configs if f != 'layout'):
        if folder not in configs:
            continue
        for ref, rid, typ, include, is_root in configs[folder].views:
            fname = field_name(rid)
            if include:
                inc = layouts.get(include)
                inc_default = (inc.get('layout') or inc[sorted(inc)[0]]) if inc else None
                if inc_default is None or inc_default.ignore:
                    typ = 'android.view.View'
                    include = None
                else:
                    typ = class_name(include)
            f = fields.get(fname)
            if f is None:
                f = fields[fname] = {'ref': ref, 'id': rid, 'types': {}, 'include': include,
                                     'include_merge': bool(include and (layouts[include].get('layout') or
                                                       layouts[include][sorted(layouts[include])[0]]).merge),
                                     'root': is_root, 'folders': set()}
                order.append(fname)
            if f['id'] != rid:
                continue  # two ids with one field name: the first keeps it
            f['types'][folder] = typ
            f['folders'].add(folder)
            f['root'] = f['root'] and is_root
    for f in fields.values():
        f['required'] = len(f['folders']) == len(configs)
        if 'layout' in f['types']:
            f['type'] = f['types']['layout']
        elif len(set(f['types'].values())) == 1:
            f['type'] = next(iter(f['types'].values()))
        else:
            f['type'] = 'android.view.View'
        if not f['required']:
            f['root'] = False
    same_package = {class_name(n) for n in layouts}
    imports = {}  # simple name -> qualified name

    def t(qualified):
        """The name to write for a type: imported where its simple name is free, else qualified."""
        if '.' not in qualified:
            return qualified  # a binding of this package
        simple = qualified.rsplit('.', 1)[1]
        if imports.get(simple, qualified) != qualified or simple in same_package or simple in fields:
            return qualified
        imports[simple] = qualified
        return simple
    for q in ('androidx.viewbinding.ViewBinding', 'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
              'android.view.View', 'android.view.ViewGroup', 'android.view.LayoutInflater', package + '.R'):
        t(q)
    view, nonnull, nullable = t('android.view.View'), t('androidx.annotation.NonNull'), t('androidx.annotation.Nullable')
    rp = t(package + '.R')
    root_type = t(default.root_type)
    for f in fields.values():
        f['jtype'] = t(f['type'])

    def internal(base):
        while base in fields:
            base += '_'
        return base
    root_field, view_param, id_var, missing = (internal('rootView'), internal('rootView'), internal('id'),
                                               internal('missingId'))
    out = ['public final class %s implements %s {' % (cls, t('androidx.viewbinding.ViewBinding')),
           '  @%s' % nonnull,
           '  private final %s %s;' % (root_type, root_field), '']
    for fname in order:
        f = fields[fname]
        out.append('  @%s' % (nonnull if f['required'] else nullable))
        out.append('  public final %s %s;' % (f['jtype'], fname))
        out.append('')
    params = ['@%s %s %s' % (nonnull, root_type, root_field)] + [
        '@%s %s %s' % (nonnull if fields[n]['required'] else nullable, fields[n]['jtype'], n) for n in order]
    out.append('  private %s(%s) {' % (cls, ', '.join(params)))
    out.append('    this.%s = %s;' % (root_field, root_field))
    for fname in order:
        out.append('    this.%s = %s;' % (fname, fname))
    out += ['  }', '',
            '  @Override', '  @%s' % nonnull,
            '  public %s getRoot() {' % root_type, '    return %s;' % root_field, '  }', '']
    inflater, group = t('android.view.LayoutInflater'), t('android.view.ViewGroup')
    if default.merge:
        out += ['  @%s' % nonnull,
                '  public static %s inflate(@%s %s inflater, @%s %s parent) {' % (
                    cls, nonnull, inflater, nonnull, group),
                '    if (parent == null) {',
                '      throw new NullPointerException("parent");',
                '    }',
                '    inflater.inflate(%s.layout.%s, parent);' % (rp, name),
                '    return bind(parent);', '  }', '']
    else:
        out += ['  @%s' % nonnull,
                '  public static %s inflate(@%s %s inflater) {' % (cls, nonnull, inflater),
                '    return inflate(inflater, null, false);', '  }', '',
                '  @%s' % nonnull,
                '  public static %s inflate(@%s %s inflater, @%s %s parent,' % (
                    cls, nonnull, inflater, nullable, group),
                '      boolean attachToParent) {',
                '    %s root = inflater.inflate(%s.layout.%s, parent, false);' % (view, rp, name),
                '    if (attachToParent) {', '      parent.addView(root);', '    }',
                '    return bind(root);', '  }', '']
    out += ['  @%s' % nonnull,
            '  public static %s bind(@%s %s %s) {' % (cls, nonnull, view, view_param)]
    checks = []
    for fname in order:
        f = fields[fname]
        ref = (rp + '.id' if f['ref'] == 'R.id' else f['ref']) + '.' + f['id']
        jt = f['jtype']
        if f['root']:
            checks.append('      %s %s = (%s) %s;' % (jt, fname, jt, view_param))
        elif f['include'] and f['include_merge']:
            checks.append('      %s %s = %s.bind(%s);' % (jt, fname, jt, view_param))
        elif f['include']:
            raw = internal(fname + 'View')
            checks.append('      %s = %s;' % (id_var, ref))
            checks.append('      %s %s = %s.findViewById(%s);' % (view, raw, view_param, id_var))
            if f['required']:
                checks.append('      if (%s == null) {' % raw)
                checks.append('        break %s;' % missing)
                checks.append('      }')
                checks.append('      %s %s = %s.bind(%s);' % (jt, fname, jt, raw))
            else:
                checks.append('      %s %s = %s == null ? null : %s.bind(%s);' % (jt, fname, raw, jt, raw))
        else:
            checks.append('      %s = %s;' % (id_var, ref))
            checks.append('      %s %s = %s.findViewById(%s);' % (jt, fname, view_param, id_var))
            if f['required']:
                checks.append('      if (%s == null) {' % fname)
                checks.append('        break %s;' % missing)
                checks.append('      }')
    args = ', '.join(['(%s) %s' % (root_type, view_param)] + order)
    if any('break ' in c for c in checks):
        out += ['    int %s;' % id_var, '    %s: {' % missing] + checks + [
            '      return new %s(%s);' % (cls, args), '    }',
            '    String %s = %s.getResources().getResourceName(%s);' % (missing, view_param, id_var),
            '    throw new NullPointerException("Missing required view with ID: ".concat(%s));' % missing]
    else:
        if any(('%s = ' % id_var) in c for c in checks):
            out.append('    int %s;' % id_var)
        out += [c[2:] for c in checks] + ['    return new %s(%s);' % (cls, args)]
    out += ['  }', '}']
    head = ['// Generated by build/viewbinding.py from the layout %s.xml. Do not edit.' % name,
            'package %s.databinding;' % package, '']
    head += ['import %s;' % q for q in sorted(imports.values())] + ['']
    return cls, '\n'.join(head + out) + '\n'


def write_if_changed(path, text):
    if os.path.isfile(path):
        with open(path, encoding='utf-8') as f:
            if f.read() == text:
                return
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--res', required=True)
    ap.add_argument('--out', required=True)
    ap.add_argument('--package', required=True)
    ap.add_argument('--sources', nargs='*', default=None,
                    help='source folders of the build; with --classes: a view class that is in neither is typed '
                         'android.view.View (so a layout naming a class left out of the build breaks nothing)')
    ap.add_argument('--classes', nargs='*', default=[])
    ap.add_argument('--missing-report')
    a = ap.parse_args()
    global AVAILABLE
    if a.sources is not None:
        AVAILABLE = available_classes(a.sources, a.classes)

    layouts = {}  # name -> {folder: Layout}
    for path in sorted(glob.glob(os.path.join(a.res, 'layout*', '*.xml'))):
        folder = os.path.basename(os.path.dirname(path))
        name = os.path.basename(path)[:-4]
        try:
            layouts.setdefault(name, {})[folder] = Layout(path)
        except (ET.ParseError, StopIteration) as e:
            sys.stderr.write('[viewbinding] ERROR: %s: %s\n' % (path, e))
            sys.exit(1)
    out_dir = os.path.join(a.out, *a.package.split('.'), 'databinding')
    os.makedirs(out_dir, exist_ok=True)
    written = set()
    for name in sorted(layouts):
        configs = layouts[name]
        default = configs.get('layout') or configs[sorted(configs)[0]]
        if default.ignore:
            continue
        cls, text = generate(name, configs, layouts, a.package)
        write_if_changed(os.path.join(out_dir, cls + '.java'), text)
        written.add(cls + '.java')
    for old in os.listdir(out_dir):
        if old not in written:
            os.remove(os.path.join(out_dir, old))
    if a.missing_report:
        with open(a.missing_report, 'w', encoding='utf-8') as f:
            f.write('# View classes named in layouts but not in the build: their binding fields are typed View.\n')
            for cls in sorted(MISSING):
                f.write('%s\t%s\n' % (cls, ' '.join(sorted(MISSING[cls]))))
    print('[viewbinding] %d bindings from %d layouts%s' % (
        len(written), len(layouts),
        '; %d view classes not in the build, typed View (%s)' % (len(MISSING), a.missing_report)
        if MISSING else ''))


if __name__ == '__main__':
    main()
