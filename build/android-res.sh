#!/usr/bin/env bash
# Maven-only Android resource step (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote the AAR lists. Usage: android-res.sh <basedir> <build-dir>
#  1. unpacks every AAR listed in <build-dir>/aar/{main,test}.list into <build-dir>/aar/unpacked/NNN-<name>/
#  2. extracts classes.jar (+ libs/*.jar) of each AAR into <build-dir>/classes (compile/provided
#     AARs) or <build-dir>/test-classes (test-only AARs): javac and surefire both see those dirs
#  3. runs Debian's aapt over the app's res + every AAR's res: writes R.java for the app package
#     and (--extra-packages) for every AAR package, and the binary resource APK <build-dir>/resources.ap_
#  4. writes <build-dir>/test-classes/com/android/tools/test_config.properties, which tells
#     Robolectric (binary resources mode) where the manifest and the resource APK are
set -euo pipefail

basedir=$(cd "$1" && pwd)
out=$(mkdir -p "$2" && cd "$2" && pwd)
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
classes=$out/classes
test_classes=$out/test-classes
gen=$out/generated-sources/aapt
apk=$out/resources.ap_

if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$framework_res" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "android-res.sh: installing aapt, android-framework-res and unzip with apt-get" >&2
    mkdir -p "$out"
    if ! { apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q \
           aapt android-framework-res unzip; } >"$out/apt-get.log" 2>&1; then
      cat "$out/apt-get.log" >&2
      exit 1
    fi
  else
    echo "android-res.sh: needs Debian's packages: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t main_aars < <(read_list "$out/aar/main.list")
mapfile -t all_aars < <(read_list "$out/aar/test.list")
test_aars=()
for a in "${all_aars[@]}"; do
  case " ${main_aars[*]} " in *" $a "*) ;; *) test_aars+=("$a") ;; esac
done

res_args=(-S "$basedir/src/main/res")
packages=()
app_package=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)

rm -rf "$out/aar/unpacked"
n=0
unpack() {  # <aar file> <classes dir>
  local aar=$1 dest
  n=$((n + 1))
  dest=$out/aar/unpacked/$(printf '%03d' $n)-$(basename "$aar" .aar)
  mkdir -p "$dest" "$2"
  unzip -q -o "$aar" -d "$dest"
  for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
    # an empty jar (22 bytes, as in crashreport's classes.jar) makes unzip fail
    if [ -f "$jar" ] && [ "$(stat -c %s "$jar")" -gt 22 ]; then
      unzip -q -o "$jar" -d "$2"
    fi
  done
  if [ -d "$dest/res" ]; then res_args+=(-S "$dest/res"); fi
  local pkg
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ]; then packages+=("$pkg"); fi
}
# order = overlay priority for aapt: the app's res first, then AARs in Maven's resolution order
for a in "${main_aars[@]}"; do unpack "$a" "$classes"; done
for a in "${test_aars[@]}"; do unpack "$a" "$test_classes"; done

extra=$(printf '%s\n' "${packages[@]}" | awk '!seen[$0]++' | paste -sd:)

rm -rf "$gen"; mkdir -p "$gen"
asset_args=()
if [ -d "$basedir/src/main/assets" ]; then asset_args=(-A "$basedir/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework_res" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$apk"

mkdir -p "$test_classes/com/android/tools"
cat > "$test_classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_package
PROPS
