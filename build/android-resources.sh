#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, runs Debian's aapt over the app's and the libraries' res/,
# and writes R classes and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/test-config"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/test-config/com/android/tools" "$T/symbols"

unpack() { # list-file dest-classes
  local i=0
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    local d="$T/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; fi
    [ -f "$d/classes.jar" ] && (cd "$2" && unzip -q -o "$OLDPWD/$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && unzip -q -o "$OLDPWD/$j"); done
    echo "$d"
  done
}
rm -rf "$T/aar-classes"; mkdir -p "$T/aar-classes"
unpack "$T/aars-runtime.txt" "$T/aar-classes" > "$T/aar-dirs.txt"
cp -r "$T/aar-classes/." "$T/classes/"
tr ':' '\n' < "$T/aars-test.txt" | grep -v -x -F -f <(tr ':' '\n' < "$T/aars-runtime.txt") | paste -sd: > "$T/aars-test-only.txt" || true
unpack "$T/aars-test-only.txt" "$T/test-classes" > /dev/null

RES=(-S src/main/res)
while read -r d; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done < "$T/aar-dirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FW" \
  --custom-package co.brivedex.shoppingapp.rasooli \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T/symbols"

# One R class per library package, with the app table's ids.
while read -r d; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  out="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  awk -v pkg="$pkg" 'NR==FNR { want[$2" "$3]=1; next }
    ($2" "$3) in want { k=$2; rows[k]=rows[k] "    public static " ($1=="int[]" ? "final int[] " : "final int ") $3 " = " substr($0, index($0,$4)) ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (k in rows) print "  public static final class " k " {\n" rows[k] "  }"; print "}" }' \
    "$d/R.txt" "$T/symbols/R.txt" > "$out/R.java"
done < "$T/aar-dirs.txt"

cat > "$T/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
P
