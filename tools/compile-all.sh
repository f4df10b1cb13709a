#!/usr/bin/env bash
# Whole-tree compile: every file under src/main/java (excluded ones too) with stubs/lib and R,
# to count what is still missing. Run from the project root after one `mvn test` (or `mvn generate-sources`):
#   bash tools/compile-all.sh [grep-pattern]
# Each run works in its own folder under target/ and prints where javac's full output is; a summary is printed.
set -u
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt \
  -Dmdep.includeScope=test >/dev/null || exit 1
run=$(mktemp -d target/all.XXXX)
mkdir -p "$run/gen" "$run/classes"
aapt package -f -m --auto-add-overlay --extra-packages com.renverix.barcode -J "$run/gen" \
  -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk \
  >"$run/aapt.txt" 2>&1 || { echo "aapt failed:"; cat "$run/aapt.txt"; exit 1; }
find src/main/java stubs/lib "$run/gen" -name '*.java' >"$run/sources.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -proc:none -d "$run/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$run/sources.txt" >"$run/errors.txt" 2>&1
echo "full output: $run/errors.txt"
echo "errors: $(grep -c ': error:' "$run/errors.txt")"
echo "files with errors: $(grep ': error:' "$run/errors.txt" | cut -d: -f1 | sort -u | wc -l)"
echo "missing symbols (most used first):"
grep -A4 'error: cannot find symbol' "$run/errors.txt" | grep -oE 'symbol: +(class|variable|method) [A-Za-z0-9_]+' \
  | awk '{print $2, $3}' | sort | uniq -c | sort -rn | head -"${TOP:-40}"
if [ $# -gt 0 ]; then grep -A4 ': error:' "$run/errors.txt" | grep -A4 -E "$1"; fi
rm -rf "$run/classes" "$run/gen"
