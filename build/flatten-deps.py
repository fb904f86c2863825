#!/usr/bin/env python3
"""Prints a flat Maven <dependency> list (every artifact, no transitive deps) for the given roots g:a:v.
Walks the POMs Gradle-style (the highest version wins, a root's own version always), fetching them with
`mvn dependency:get`; POM-only modules are left out of the list."""
from concurrent.futures import ThreadPoolExecutor
import os, re, subprocess, sys, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains:annotations'}

def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def fetch(g, a, v, ext='pom'):
    p = path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None

def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]

def pom(g, a, v):
    p = fetch(g, a, v)
    if not p:
        print(f'not served: {g}:{a}:{v}', file=sys.stderr)
        return None, []
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g}
    for e in root.findall(f'{NS}properties/*'):
        props[e.tag.replace(NS, '')] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), (s or '').strip())
    pack = sub(root.findtext(f'{NS}packaging')) or 'jar'
    deps = []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        scope = sub(d.findtext(f'{NS}scope')) or 'compile'
        if scope not in ('compile', 'runtime') or sub(d.findtext(f'{NS}optional')) == 'true':
            continue
        dv = sub(d.findtext(f'{NS}version')).strip('[]')
        if not dv or '$' in dv:
            continue
        deps.append((sub(d.findtext(f'{NS}groupId')), sub(d.findtext(f'{NS}artifactId')), dv.split(',')[0]))
    return pack, deps

def main(roots):
    best = {}
    level = [tuple(r.split(':')) for r in roots]
    pinned = {f'{g}:{a}': v for g, a, v in level}
    with ThreadPoolExecutor(8) as pool:
        while level:
            todo = {}
            for g, a, v in level:
                k = f'{g}:{a}'
                v = pinned.get(k, v)
                if k in SKIP or (k in best and vkey(best[k][0]) >= vkey(v)) or (k in todo and vkey(todo[k]) >= vkey(v)):
                    continue
                todo[k] = v
            level = []
            for k, (pack, deps) in zip(todo, pool.map(lambda k: pom(*k.split(':'), todo[k]), todo)):
                if pack:
                    best[k] = (todo[k], pack)
                    level.extend(deps)
    for k in sorted(best):
        v, pack = best[k]
        g, a = k.split(':')
        if pack not in ('aar', 'jar', 'bundle'):
            pack = 'aar' if fetch(g, a, v, 'aar') else 'jar'
        if pack == 'bundle':
            pack = 'jar'
        if pack == 'jar' and not fetch(g, a, v, 'jar'):
            continue  # a POM-only module (a BOM or a metadata root)
        t = '' if pack == 'jar' else '<type>aar</type>'
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

if __name__ == '__main__':
    main(sys.argv[1:])
