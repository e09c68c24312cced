#!/usr/bin/env bash
# Puts the AARs that Maven copied (target/aar-files, target/test-aar-files) where an APK would hold their code,
# and makes R and the resource apk with Debian's aapt (see README).
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r"

unpack() { # unpack AAR $1 into target/aar/<name>, its jars into $2
    local aar=$1 out=$2 dir=$T/aar/$(basename "$1" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    true
}
for aar in "$T"/aar-files/*.aar; do [ -e "$aar" ] && unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aar-files/*.aar; do [ -e "$aar" ] && unpack "$aar" "$T/test-classes"; done
# copy-dependencies never deletes: clear the copies once unpacked
rm -rf "$T/aar-files" "$T/test-aar-files"

args=() assets=() packages=()
for dir in $(ls -d "$T"/aar/*/ | sort); do
    case "$dir" in *androidx.test*) continue;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
