#!/usr/bin/env bash
# Build step (generate-sources, called by the pom): unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes on the class path, and has Debian's aapt make R.java and the
# resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
res=(-S src/main/res -S stubs/res)
pkgs=()
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $(find $T/aars -name '*.aar' | sort); do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d $T/classes; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.rennovan.independence.day.dp.maker.flags.stickers
EOF
