// Android build step for Maven, run by gmavenplus-plugin (goal execute) in generate-sources, after
// Maven has resolved the test class path (so `project.artifacts` holds every scope's artifacts).
//  1. Each resolved AAR is unzipped once to target/aar<api>/<g>-<a>-<v>/; its artifact is re-pointed
//     at classes.jar with a "jar" handler: javac, surefire, exec:java and dependency:build-classpath
//     then put it on their class paths (test-scoped AARs such as androidx.test:monitor too).
//  2. aapt (v1, Debian package aapt) compiles src/main/res + every AAR's res/ into
//     target/resources.ap_ and writes R.java for the app package and, with --extra-packages, for
//     every AAR package, all with the same ids. The generated dir becomes a compile source root.
//  3. com/android/tools/test_config.properties (in target/test-classes) tells Robolectric where
//     the manifest, the merged assets and resources.ap_ are.
// Properties: aapt.framework (default Debian's API 29 framework-res.apk; a path ending in .arsc
// is a resources.arsc, with AndroidManifest.xml beside it, to wrap in a zip) and aapt.framework.api.
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def prop = { String k, String d -> project.properties.getProperty(k) ?: d }
def frameworkRes = prop('aapt.framework', '/usr/share/android-framework-res/framework-res.apk')
def frameworkApi = prop('aapt.framework.api', '29') as int
if (frameworkRes.endsWith('.arsc')) {
    def dir = new File(frameworkRes).parentFile, zip = new File(dir, 'framework-res.apk')
    if (!zip.exists()) new ZipOutputStream(new FileOutputStream(zip)).withCloseable { z ->
        ['resources.arsc', 'AndroidManifest.xml'].each { n ->
            z.putNextEntry(new ZipEntry(n)); z << new File(dir, n).bytes; z.closeEntry()
        }
    }
    frameworkRes = zip.path
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
}

// aapt v1 rejects things that aapt2 accepts in library resources. Rewrite them once, after unzip:
//  - res dirs for API levels above the linked framework (values-v31 names @android:color/system_*)
//  - <macro name="m">v</macro> (aapt2 only, material >= 1.7): inline v wherever @macro/m is used
//  - <id name="x"/>                        -> <item type="id" name="x"/>
//  - <attr format="float" name="android:alpha"/> (format on a framework attr) -> no format
//  - <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...>
//  - @id/x used in a layout before its @+id/x -> @+id/x
def fixRes = { File res ->
    res.eachDir { d -> def m = d.name =~ /-v(\d+)$/; if (m.find() && (m.group(1) as int) > frameworkApi) d.deleteDir() }
    def macros = [:]
    res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        def t = f.getText('UTF-8')
        if (!t.contains('<macro')) return
        (t =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        f.setText(t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, ''), 'UTF-8')
    } }
    res.eachDir { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        def t = f.getText('UTF-8'), u = t
        for (int i = 0; i < 5 && u.contains('@macro/'); i++) {
            u = u.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        }
        u = d.name.startsWith('values')
            ? u.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
               .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
               .replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
               .replaceAll(/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            : u.replace('"@id/', '"@+id/')
        if (u != t) f.setText(u, 'UTF-8')
    } }
}

def packageOf = { File m -> (m.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } }
def resDirs = [], assetDirs = [], inputs = [], extra = []
def packages = [:]                   // AAR package -> its R.txt (the symbols its code may use)
def fullR = new LinkedHashSet<String>()   // AAR packages with res/ but no R.txt: aapt writes a full R
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar${frameworkApi}/${a.groupId}-${a.artifactId}-${a.baseVersion}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) fixRes(new File(dir, 'res'))
    }
    inputs << a.file
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new JarOutputStream(new FileOutputStream(classes)).close()   // AAR without code
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->   // jars inside the AAR
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + j.name - '.jar', a.versionRange,
                a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    if (new File(dir, 'assets').isDirectory()) assetDirs << new File(dir, 'assets')
    def pkg = packageOf(new File(dir, 'AndroidManifest.xml'))
    if (pkg && new File(dir, 'R.txt').length() > 0) packages.get(pkg, []) << new File(dir, 'R.txt')
    else if (pkg && resDirs.contains(res)) fullR << pkg
}
if (extra) project.resolvedArtifacts = new LinkedHashSet(project.artifacts + extra)

def base = project.basedir
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def appAssets = new File(base, 'src/main/assets')
def gen = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.ap_')
def assets = new File(target, 'merged-assets')
def appPkg = packageOf(manifest)
packages.remove(appPkg); fullR.remove(appPkg)

// Re-run aapt only when an input is newer than resources.ap_.
def newest = ([manifest, project.file, new File(base, 'build/android.groovy')] + inputs).collect { it.lastModified() }.max()
[appRes, appAssets].findAll { it.exists() }.each { d -> d.eachFileRecurse { f -> newest = Math.max(newest, f.lastModified()) } }
if (!apk.exists() || !gen.exists() || apk.lastModified() < newest) {
    gen.deleteDir(); gen.mkdirs(); apk.delete(); assets.deleteDir(); assets.mkdirs()
    (assetDirs + [appAssets]).findAll { it.isDirectory() }.each { src ->      // app assets win
        src.eachFileRecurse { f ->
            def to = new File(assets, src.toPath().relativize(f.toPath()).toString())
            if (f.isDirectory()) to.mkdirs() else Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', frameworkRes, '-J', gen.path, '-F', apk.path, '-A', assets.path,
               '--output-text-symbols', target.path]
    if (appRes.exists()) cmd += ['-S', appRes.path]      // first -S wins: app, then libraries
    resDirs.each { cmd += ['-S', it.path] }
    if (fullR) cmd += ['--extra-packages', fullR.join(':')]
    log.info("aapt: ${resDirs.size()} AAR res dirs, R classes for ${packages.size()} AAR packages")
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def output = p.inputStream.text
    if (p.waitFor() != 0) {
        apk.delete()
        throw new IllegalStateException("aapt failed:\n" + output.readLines().findAll { !it.contains('warning') }.take(60).join('\n'))
    }
    // Each AAR package gets an R class with the symbols of its own R.txt, valued from the app's
    // R.txt (as the Android Gradle plugin does): far smaller than aapt's --extra-packages copies.
    def line = ~/^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    def app = [:]
    new File(target, 'R.txt').eachLine { l -> def m = l =~ line; if (m.matches()) app[m.group(2) + '/' + m.group(3)] = [m.group(1), m.group(4)] }
    packages.each { pkg, rtxts ->
        def types = new TreeMap<String, Set<String>>()
        rtxts.each { it.eachLine { l ->
            def m = l =~ line
            if (!m.matches()) return
            def v = app[m.group(2) + '/' + m.group(3)]
            if (v) types.computeIfAbsent(m.group(2)) { new TreeSet() } << "    public static final ${v[0]} ${m.group(3)} = ${v[1]};".toString()
        } }
        def out = new File(gen, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.text = "package ${pkg};\n\npublic final class R {\n" + types.collect { t, fields ->
            "  public static final class ${t} {\n  ${fields.join('\n  ')}\n  }\n" }.join('') + "}\n"
    }
}
project.addCompileSourceRoot(gen.path)

// Robolectric (binary resources mode) reads this from the class path.
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""
