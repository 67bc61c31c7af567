#!/usr/bin/env python3
"""Build step (generate-sources): the libraries' AARs and the app's resources.

1. Unzips each AAR that Maven copied to target/aars, and puts its classes.jar and libs/*.jar on the
   class path (target/classes; test-only AARs in target/test-classes).
2. Copies each library's res/ with the rewrites that Debian's aapt (API 29 framework) needs.
3. Runs aapt once over src/main/res and the libraries' res: it writes R for com.csxx.cleanmaster,
   for every library package and for the other R packages the code imports, and the resource
   package target/app.ap_ that Robolectric loads.
4. Puts androidx.core's R.styleable.ColorStateListItem_android_lStar back into each R.
5. Writes com/android/tools/test_config.properties, where Robolectric finds the app.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.csxx.cleanmaster"
TEST_ONLY = ("monitor-", "espresso-idling-resource-")
LSTAR_ID = 0x01010647  # android.R.attr.lStar of android-all 15
# SmartRefreshLayout 2.0.5 (io.github.scwang90) is built against the old support library, which the
# closure doesn't have: its classes get the AndroidX names, as Android's jetifier would give them.
JETIFY = ("refresh-",)
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """The class file with the support-library names of its constant pool's UTF-8 entries replaced."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_aars():
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        classes = os.path.join(TARGET, "test-classes" if name.startswith(TEST_ONLY) else "classes")
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        names = [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")]
                        if not name.startswith(JETIFY):
                            z.extractall(classes, names)
                            continue
                        for n in names:
                            if n.endswith("/"):
                                continue
                            path = os.path.join(classes, n)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            data = z.read(n)
                            with open(path, "wb") as f:
                                f.write(jetify(data) if n.endswith(".class") else data)
            open(stamp, "w").close()
        libs.append(out)
    return libs


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r" android:attr/(\w+):", out))


def version_above_29(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return m is not None and int(m.group(1)) > 29


def rewrite_library_res(lib, dest, known):
    """Copies lib/res to dest with the rewrites aapt needs; returns False if there is none."""
    src = os.path.join(lib, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        return False
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value
    unknown = lambda n: n not in known

    def fix_styleable(m):
        seen = set()
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name.startswith("android:"):
                if name in seen or unknown(name[8:]):
                    return ""
                seen.add(name)
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            return a.group(0)
        return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, m.group(0), flags=re.S)

    for folder in os.listdir(src):
        if version_above_29(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for fname in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fname)
            target = os.path.join(dest, folder, fname)
            if not fname.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            # attributes of the framework that API 29 lacks: declared, set or styled
            text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: "" if unknown(m.group(1)) else m.group(0), text)
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix_styleable, text, flags=re.S)
                text = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                              lambda m: "" if unknown(m.group(1)) else m.group(0), text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(target, "w", encoding="utf-8").write(text)
    return True


def package_of(lib):
    manifest = os.path.join(lib, "AndroidManifest.xml")
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def imported_r_packages():
    """The packages whose R the code reads: imported, fully qualified, or its own package's."""
    found = set()
    for d in (os.path.join(TARGET, "generated-sources", "included"), os.path.join(ROOT, "stubs")):
        for dirpath, _, files in os.walk(d):
            for f in files:
                if f.endswith((".kt", ".java")):
                    text = open(os.path.join(dirpath, f), encoding="utf-8", errors="replace").read()
                    imports = re.findall(r"^import ([\w.]+)\.R;?\s*$", text, re.M)
                    found.update(imports)
                    found.update(re.findall(r"\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]+\.", text))
                    package = re.search(r"^package ([\w.]+)", text, re.M)
                    if package and not imports and re.search(r"(?<![\w.])R\.[a-z]+\.", text):
                        found.add(package.group(1))
    return found


def add_lstar(r_java):
    text = re.sub(r"\s*/\*\*.*?\*/", "", open(r_java, encoding="utf-8").read(), flags=re.S)
    m = re.search(r"(public static (?:final )?int\[\] ColorStateListItem = \{)([^}]*)\};", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        open(r_java, "w", encoding="utf-8").write(text)
        return
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    index = sum(1 for i in ids if i < LSTAR_ID)
    ids.insert(index, LSTAR_ID)
    text = text[:m.start(2)] + " " + ", ".join("0x%08x" % i for i in ids) + " " + text[m.end(2):]

    def shift(a):
        value = int(a.group(2))
        return a.group(1) + str(value + 1 if value >= index else value) + ";"
    text = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+ = )(\d+);", shift, text)
    text = text.replace("public static int ColorStateListItem_alpha",
                        "public static int ColorStateListItem_android_lStar = %d;\n        public static int ColorStateListItem_alpha" % index, 1)
    open(r_java, "w", encoding="utf-8").write(text)


def main():
    libs = unpack_aars()
    known = framework_attrs()
    res_dirs, packages = [], set()
    for lib in libs:
        dest = os.path.join(TARGET, "libres", os.path.basename(lib))
        if rewrite_library_res(lib, dest, known):
            res_dirs.append(dest)
        if os.path.exists(os.path.join(lib, "R.txt")) and os.path.getsize(os.path.join(lib, "R.txt")):
            packages.add(package_of(lib))
    packages |= imported_r_packages()
    packages -= {APP_PACKAGE, "android"}
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # The API 29 aapt does not know foregroundServiceType="specialUse" (API 34): it gets a copy without
    # it; Robolectric reads the manifest itself (android_merged_manifest below).
    manifest = os.path.join(TARGET, "AndroidManifest.xml")
    with open(manifest, "w", encoding="utf-8") as f:
        f.write(open(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), encoding="utf-8").read()
                .replace('android:foregroundServiceType="specialUse"', ''))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-J", gen,
           "-M", manifest, "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(packages)), "-F", os.path.join(TARGET, "app.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    for r_java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        add_lstar(r_java)
    config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "app.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


if __name__ == "__main__":
    main()
