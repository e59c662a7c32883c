#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries that Maven copied into
# target/aars (runtime) and target/aars-test (test), puts their classes on the class paths, and
# runs Debian's aapt over the app's and the libraries' resources. aapt writes R.java (final ids)
# and the resource package that Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=()
packages=()
unpack() { # $1 aar, $2 where its classes go
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../../../$1")
  if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "../aar/$name/classes.jar"); fi
  rm -rf "$2/META-INF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know aapt2's <id name=".."/> shorthand
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars-test/*.aar; do [ -e "$T/aars/$(basename "$a")" ] || unpack "$a" $T/test-classes; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.syrelio.tianshuisupervise
PROPS
