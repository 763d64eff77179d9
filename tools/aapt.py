#!/usr/bin/env python3
"""Android resources and AAR classes for the Maven build (run by the pom in generate-sources).

Usage: aapt.py <project dir>
- unpacks every AAR in target/aars and puts its classes on the class path (target/classes;
  Robolectric's own androidx.test AARs go to target/test-classes);
- merges src/main/res with every AAR's res into one folder (first definition wins: the app, then
  androidx and the other libraries, then the support library), since Debian's aapt v1 can't overlay
  two appcompat families;
- links it with aapt into R.java (the app's, and one small R per library package from its R.txt)
  and target/resources.ap_, and writes the test_config.properties that Robolectric reads.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NS = {"android": "http://schemas.android.com/apk/res/android",
      "tools": "http://schemas.android.com/tools",
      "app": "http://schemas.android.com/apk/res-auto",
      "xliff": "urn:oasis:names:tc:xliff:document:1.2"}
for prefix, uri in NS.items():
    ET.register_namespace(prefix, uri)

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_package = ET.parse(manifest).getroot().get("package")


def is_support(name):
    return name.startswith(("com.android.support.", "android.arch."))


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    classes = os.path.join(target, "test-classes" if name.startswith("androidx.test") else "classes")
    stamp = os.path.join(classes, ".aar-" + name)
    if not os.path.exists(stamp):
        os.makedirs(classes, exist_ok=True)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF")])
        open(stamp, "w").close()
    return name, out


aars = [unpack(a) for a in sorted(glob.glob(os.path.join(target, "aars/*.aar")))]
aars.sort(key=lambda a: is_support(a[0]))  # androidx and the others before the support library
sources = [("app", os.path.join(base, "src/main/res"))] + [(n, os.path.join(d, "res")) for n, d in aars]

# ---- merge -------------------------------------------------------------------------------------
merged = os.path.join(target, "res")
shutil.rmtree(merged, ignore_errors=True)
values = {}        # folder -> {(type, name): element}
styleables = {}    # name -> element
defined_attrs = set()
files = {}         # (folder, name) -> path
renamed = {}       # support layouts that differ from the androidx ones: name -> new name


def res_type(el):
    if el.tag == "item":
        return el.get("type")
    if el.tag in ("string-array", "integer-array"):
        return "array"
    return el.tag


def is_definition(attr):
    return attr.get("format") is not None or len(attr) > 0


for lib, res in sources:
    if not os.path.isdir(res):
        continue
    for folder in sorted(os.listdir(res)):
        path = os.path.join(res, folder)
        if folder.startswith("values"):
            table = values.setdefault(folder, {})
            for xml in sorted(glob.glob(os.path.join(path, "*.xml"))):
                for el in ET.parse(xml).getroot():
                    if not isinstance(el.tag, str) or el.tag in ("eat-comment", "skip"):
                        continue
                    if el.tag == "id":
                        el = ET.Element("item", {"type": "id", "name": el.get("name")})
                    name = el.get("name")
                    if el.tag == "attr":
                        if name in defined_attrs or (not is_definition(el) and ("attr", name) in table):
                            continue
                        if is_definition(el):
                            defined_attrs.add(name)
                    elif el.tag == "declare-styleable":
                        for attr in list(el):
                            if attr.tag != "attr":
                                continue
                            if attr.get("name") in defined_attrs:
                                for child in list(attr):
                                    attr.remove(child)
                                attr.attrib.pop("format", None)
                            elif is_definition(attr):
                                defined_attrs.add(attr.get("name"))
                        if name in styleables:
                            known = {a.get("name") for a in styleables[name]}
                            for attr in el:
                                if attr.get("name") not in known:
                                    for child in list(attr):
                                        attr.remove(child)
                                    attr.attrib.pop("format", None)
                                    styleables[name].append(attr)
                            continue
                        styleables[name] = el
                    key = (res_type(el), name)
                    if key not in table:
                        table[key] = el
        else:
            for f in sorted(os.listdir(path)):
                name = f.split(".")[0]
                src = os.path.join(path, f)
                if (folder, name) in files:
                    if is_support(lib) and folder.startswith("layout") and \
                            open(src, "rb").read() != open(files[(folder, name)], "rb").read():
                        renamed[name] = name + "_support"
                        name = renamed[name]
                        f = name + ".xml"
                    else:
                        continue
                elif is_support(lib) and name in renamed and folder.startswith("layout"):
                    name = renamed[name]
                    f = name + ".xml"
                files[(folder, name)] = src
                os.makedirs(os.path.join(merged, folder), exist_ok=True)
                shutil.copyfile(src, os.path.join(merged, folder, f))

# a support layout kept under another name includes the support copies of the others
for (folder, name), src in files.items():
    if name.endswith("_support"):
        path = os.path.join(merged, folder, name + ".xml")
        text = open(path, encoding="utf-8").read()
        text = re.sub(r"@layout/(\w+)", lambda m: "@layout/" + renamed.get(m.group(1), m.group(1)), text)
        open(path, "w", encoding="utf-8").write(text)

# the support AlertDialog finds its layouts through the alertDialogStyle attr, which both libraries' themes
# set to the androidx style: the support R's alertDialogStyle is an attr of its own, set beside the other
# to a style that names the support copies of the layouts
styles = values["values"]
alert = styles[("style", "Base.AlertDialog.AppCompat")]
support_alert = ET.Element("style", {"name": "Base.AlertDialog.AppCompat_support", "parent": "Base.AlertDialog.AppCompat"})
for item in alert:
    layout = (item.text or "").strip()[len("@layout/"):]
    if layout in renamed:
        ET.SubElement(support_alert, "item", {"name": item.get("name")}).text = "@layout/" + renamed[layout]
styles[("style", support_alert.get("name"))] = support_alert
styles[("attr", "alertDialogStyle_support")] = ET.Element("attr", {"name": "alertDialogStyle_support", "format": "reference"})
renamed_attrs = {"alertDialogStyle": "alertDialogStyle_support"}
for el in list(styles.values()):
    if el.tag == "style" and any(item.get("name") == "alertDialogStyle" for item in el):
        ET.SubElement(el, "item", {"name": "alertDialogStyle_support"}).text = "@style/" + support_alert.get("name")

for folder, table in values.items():
    root = ET.Element("resources")
    root.extend(table.values())
    os.makedirs(os.path.join(merged, folder), exist_ok=True)
    ET.ElementTree(root).write(os.path.join(merged, folder, "values.xml"), encoding="utf-8", xml_declaration=True)

# ---- link --------------------------------------------------------------------------------------
gen = os.path.join(target, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--no-crunch", "-M", manifest, "-I", FRAMEWORK, "-S", merged,
       "-J", gen, "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", target]
assets = os.path.join(base, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

symbols = {}
for line in open(os.path.join(target, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(rtype, name)] = (kind, value)

done = {app_package}
for lib, folder in aars:
    mf, rtxt = os.path.join(folder, "AndroidManifest.xml"), os.path.join(folder, "R.txt")
    if not (os.path.exists(mf) and os.path.exists(rtxt)):
        continue
    package = ET.parse(mf).getroot().get("package")
    if package in done:
        continue
    done.add(package)
    classes = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) < 3:
            continue
        rtype, name = parts[1], parts[2]
        source = {"layout": renamed, "attr": renamed_attrs}.get(rtype, {}).get(name, name) if is_support(lib) else name
        if (rtype, source) in symbols:
            kind, value = symbols[(rtype, source)]
            classes.setdefault(rtype, []).append(f"    public static {kind} {name} = {value};")
    out = os.path.join(gen, package.replace(".", "/"))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as java:
        java.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, fields in classes.items():
            java.write(f"  public static final class {rtype} {{\n" + "\n".join(fields) + "\n  }\n")
        java.write("}\n")

config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as p:
    p.write(f"android_merged_manifest={manifest}\nandroid_merged_resources={merged}\n"
            f"android_merged_assets={assets}\nandroid_resource_apk={target}/resources.ap_\n"
            f"android_custom_package={app_package}\n")
