#!/usr/bin/env bash
# Called by Maven (generate-sources) after the AARs are copied to TARGET/aar and TARGET/aar-test: unpacks
# them, puts their classes on the class path, links the app's res with theirs through Debian's aapt (R for the
# app and for every library package, and the resource apk), and tells Robolectric where the app is.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

res=() packages=()
for file in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
    rm -rf "${file%.aar}" && mkdir "${file%.aar}" && (cd "${file%.aar}" && jar xf "$file")
done
for aar in "$target"/aar/*/; do
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && jar xf "$aar/classes.jar")
    if [ -d "$aar/res" ]; then
        # aapt v1 rejects <id name="x"/> in library values.
        { grep -rl '<id name=' "$aar/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
        res+=(-S "$aar/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
for aar in "$target"/aar-test/*/; do
    [ -f "$aar/classes.jar" ] && (cd "$target/test-classes" && jar xf "$aar/classes.jar")
done

aapt package -f -m -J "$target/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.talrenia.simbavpn
EOF
