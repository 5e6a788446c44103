#!/usr/bin/env python3
"""Writes res/values/ids.xml and res/values/public.xml from the given R table.

com.allavio.bonesocial.activity.R (src/main/java) is the given table of resource ids, and the code
also names ids by literal number. ids.xml declares every id of that table; public.xml pins each
resource of the table that res/ defines to the table's number, so that the R that aapt makes, the
given R and the literals agree. Run it after adding resources: python3 scripts/pin-resources.py
"""
import os, re, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
R_JAVA = os.path.join(ROOT, 'src/main/java/com/allavio/bonesocial/activity/R.java')
GENERATED = ('ids.xml', 'public.xml')

def table():
    entries, kind = [], None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(\w+);', line)
        if m:
            entries.append((kind, m.group(1), int(m.group(2), 0)))
    return entries

def defined():
    found = set()
    for d in os.listdir(RES):
        kind = d.split('-')[0]
        for f in glob.glob(os.path.join(RES, d, '*')):
            name = os.path.basename(f)
            if kind != 'values':
                found.add((kind, name.split('.')[0]))
                if name.endswith('.xml'):
                    for i in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                        found.add(('id', i))
                continue
            if name in GENERATED:
                continue
            text = open(f, encoding='utf-8').read()
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?)/?>', text):
                m = re.search(r'\bname="([^"]+)"', attrs)
                if not m:
                    continue
                t = re.search(r'\btype="(\w+)"', attrs)
                kind2 = t.group(1) if tag == 'item' and t else \
                    {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                found.add((kind2, m.group(1).replace('.', '_')))
    return found

def main():
    entries = table()
    ids = sorted(n for k, n, _ in entries if k == 'id')
    with open(os.path.join(RES, 'values/ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by scripts/pin-resources.py: every id of the given R. -->\n<resources>\n')
        f.writelines('    <item type="id" name="%s" />\n' % n for n in ids)
        f.write('</resources>\n')
    have = defined() | {('id', n) for n in ids}
    with open(os.path.join(RES, 'values/public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by scripts/pin-resources.py: the given R\'s numbers. -->\n<resources>\n')
        for k, n, v in sorted(entries, key=lambda e: e[2]):
            if (k, n) in have:
                f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (k, n, v))
        f.write('</resources>\n')

if __name__ == '__main__':
    main()
