#!/usr/bin/env bash
# Turns the AARs named in pom.xml and src/main/res into what Maven and Robolectric need:
#   build/android-libs.jar  every AAR's classes, build/r.jar the R classes (the pom's android-libs profile)
#   build/res.apk           the linked resources (src/test/resources/.../test_config.properties)
set -euo pipefail
cd "$(dirname "$0")"
B=build
command -v aapt2 >/dev/null && command -v zip >/dev/null && command -v unzip >/dev/null ||
  { apt-get update -qq && apt-get install -y aapt zip unzip; }
fresh=$([ $B/android-libs.jar -nt pom.xml ] && echo yes || true)
if [ -z "$fresh" ]; then
  rm -rf $B/aar $B/lib $B/flat
  mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$B/aar
  mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=$B
fi

# The platform's resource table (API 34): Debian's framework-res lacks android:attr/lStar.
if [ ! -f $B/android-14.apk ]; then
  rm -rf $B/fw && mkdir -p $B/fw
  unzip -q -o $B/android-all-14-robolectric-10818077.jar resources.arsc AndroidManifest.xml -d $B/fw
  (cd $B/fw && zip -q -0 ../android-14.apk resources.arsc AndroidManifest.xml)
fi

rm -rf $B/gen $B/r-classes && mkdir -p $B/lib $B/flat $B/gen $B/r-classes
packages=() flats=()
for aar in $B/aar/*.aar; do
  name=$(basename "$aar" .aar) dir=$B/lib/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # Debian's aapt2 knows no <macro>: put each macro's value where it is used and drop the macros.
    [ -d "$dir/res" ] && python3 - "$dir/res" <<'EOF'
import glob, re, sys
files = glob.glob(sys.argv[1] + '/**/*.xml', recursive=True)
macros = {}
for f in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[n] = v
for f in files:
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
EOF
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $B/flat/$name.zip ] || aapt2 compile --dir "$dir/res" -o $B/flat/$name.zip
    flats+=(-R $B/flat/$name.zip)
  fi
done
aapt2 compile --dir src/main/res -o $B/flat/app.zip
aapt2 link -I $B/android-14.apk --manifest src/main/AndroidManifest.xml "${flats[@]}" -R $B/flat/app.zip \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --java $B/gen -o $B/res.apk
javac -nowarn --release 17 -d $B/r-classes $(find $B/gen -name '*.java')
(cd $B/r-classes && rm -f ../r.jar && zip -q -r ../r.jar .)

# One jar of every AAR's classes (kotlin_module files kept: Kotlin needs them).
[ -n "$fresh" ] || python3 - $B <<'EOF'
import glob, os, sys, zipfile
b = sys.argv[1]
jars = sorted(glob.glob(b + '/lib/*/classes.jar') + glob.glob(b + '/lib/*/libs/*.jar'))
seen = set()
with zipfile.ZipFile(b + '/android-libs.jar.tmp', 'w', zipfile.ZIP_DEFLATED) as out:
    for j in jars:
        with zipfile.ZipFile(j) as z:
            for e in z.infolist():
                if e.is_dir() or e.filename in seen or e.filename == 'META-INF/MANIFEST.MF':
                    continue
                seen.add(e.filename)
                out.writestr(e, z.read(e))
os.replace(b + '/android-libs.jar.tmp', b + '/android-libs.jar')
EOF

