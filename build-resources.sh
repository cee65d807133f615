#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml): puts the classes of the AndroidX and
# Material AARs on the class paths and compiles the app's resources with theirs through Debian's
# aapt into target/app.ap_, the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res=(-S src/main/res)
packages=()
for scope in main test; do
    out="$T/classes"
    [ "$scope" = test ] && out="$T/test-classes"
    for aar in "$T/aars/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        # The test copy holds the runtime AARs too; only the test-only ones go to test-classes.
        [ "$scope" = test ] && [ -e "$T/aars/main/$name.aar" ] && continue
        dir="$T/aar/$name"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            # Forms that aapt v1 rejects: <id name=".."/>, a format on android: attributes, and
            # @id/ references to ids that a later view declares.
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's/<id name="([^"]+)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="\1"/g' \
                -e 's/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="\1"/g' \
                -e 's/"@id\//"@+id\//g' {} +
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

# The app's own R.java stays its R (res/values/public.xml pins its ids), so aapt writes
# R classes for the libraries only.
custom=${packages[0]}
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res[@]}" -J "$T/generated-sources/r" -F "$T/app.ap_" \
    --custom-package "$custom" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=movil.cobaep.alumnos
EOF
