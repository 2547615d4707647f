#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom at generate-sources:
# 1. each AAR's classes.jar (and libs/*.jar) onto the class path (target/classes, or
#    target/test-classes for test-only AARs);
# 2. Debian's aapt compiles src/main/res with the AARs' res/ into target/resources.ap_ and
#    writes the R classes of the app, of the SDK packages and of the AARs;
# 3. target/src/java: links to src/main/java less the globs in EXCLUDED_SOURCES;
# 4. Robolectric's test_config.properties, pointing at the manifest, resources and assets.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
build=${BUILD_DIR:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r"

unpack_classes() { # $1 aar folder, $2 destination
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || true
    # Kotlin finds a package's top-level functions through its META-INF/*.kotlin_module
    [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$2" >/dev/null 2>&1 || true
  done
  return 0
}

# Each AAR that Maven copied to target/aar/{main,test} is unpacked once beside it.
for f in "$build"/aar/main/*.aar "$build"/aar/test/*.aar; do
  [ -e "$f" ] || continue
  d=${f%.aar}
  if ! [ -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    # aapt v1 reads <item type="id" name=".."/> and not the shorter <id name=".."/>
    [ -d "$d/res/values" ] && sed -i -E 's#<id name="([^"]+)"( ?/>|></id>)#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
    # android:lStar (API 31) is unknown to aapt's framework (API 29): a color's android:lStar is
    # dropped, and the styleable's entry becomes a local attr, renamed back in R (below), so that
    # androidx.core still finds R.styleable.ColorStateListItem_android_lStar.
    if [ -d "$d/res" ] && grep -rlq 'android:lStar' "$d/res"; then
      grep -rl 'android:lStar' "$d/res" | xargs sed -i -E \
        -e 's#<attr name="android:lStar" ?/>#<attr name="lStarAndroidCompat" format="float"/>#g' \
        -e 's# android:lStar="[^"]*"##g'
    fi
  fi
done

res_args=()
packages=()
for aar in "$build"/aar/main/*/; do
  unpack_classes "$aar" "$build/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for aar in "$build"/aar/test/*/; do
  [ -d "$build/aar/main/$(basename "$aar")" ] || unpack_classes "$aar" "$build/test-classes"
done

# Packages that had an R class in the first commit get theirs from aapt too.
packages+=(com.adyen.ipp com.adyen.ipp.core com.adyen.ipp.networking com.adyen.ipp.payment
  com.adyen.ipp.taptopay com.adyen.ipp.mobile com.zebra.nfcvas com.selnebex.uniterm.service
  com.prinevia.zdetection)
extra=$(IFS=:; echo "${packages[*]}")

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$build/generated-sources/r"
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$build/generated-sources/r" --extra-packages "$extra" \
  -F "$build/resources.ap_"
grep -rl 'lStarAndroidCompat' "$build/generated-sources/r" | xargs -r sed -i 's/_lStarAndroidCompat\b/_android_lStar/g'

# The tree of sources to compile: links to src/main/java, less excluded.sources.
rm -rf "$build/src/java"
mkdir -p "$build/src/java"
python3 - "$build/src/java" <<'PY'
import fnmatch, os, sys
dest = sys.argv[1]
globs = [g.strip() for g in os.environ.get('EXCLUDED_SOURCES', '').split() if g.strip()]
# A glob that starts with '!' brings back files that an earlier glob leaves out.
kept = [g[1:] for g in globs if g.startswith('!')]
globs = [g for g in globs if not g.startswith('!')]
base = 'src/main/java'
for folder, _, files in os.walk(base):
    for name in files:
        rel = os.path.relpath(os.path.join(folder, name), base)
        if any(fnmatch.fnmatch(rel, g) for g in globs) and not any(fnmatch.fnmatch(rel, g) for g in kept):
            continue
        target = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(folder, name)), target)
PY

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.valvator.androidmpos
PROPS
