// The Android part of the Maven build, run by gmavenplus before compiling (see pom.xml):
//  1. stages the sources (src/main/java and stubs/, less the files named in excluded-sources.txt) into one tree,
//  2. puts each AAR's classes.jar (and libs/*.jar) on the class path in place of the AAR,
//  3. merges the manifests and links the app's and the AARs' resources with aapt2 into the
//     resource APK that Robolectric reads, writing the R classes of the other packages,
//  4. writes Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def appPackage = 'kr.co.talrera.brandapp'

// 0. parcelize's compiler plugin is published for the shaded (embeddable) compiler; kotlin-maven-plugin runs the plain one
def plugins = new File(target, 'kotlin-plugins')
def parcelize = new File(plugins, 'kotlin-parcelize-compiler.jar')
def parcelizePlain = new File(plugins, 'kotlin-parcelize-compiler-plain.jar')
if (!parcelizePlain.exists() || parcelizePlain.lastModified() < parcelize.lastModified()) {
    def remapper = new org.objectweb.asm.commons.Remapper() {
        String map(String key) { key.startsWith('org/jetbrains/kotlin/com/intellij/') ? key.substring('org/jetbrains/kotlin/'.length()) : key }
    }
    new java.util.zip.ZipOutputStream(new FileOutputStream(parcelizePlain)).withCloseable { out ->
        new ZipFile(parcelize).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def bytes = zip.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def w = new org.objectweb.asm.ClassWriter(0)
                    new org.objectweb.asm.ClassReader(bytes).accept(new org.objectweb.asm.commons.ClassRemapper(w, remapper), 0)
                    bytes = w.toByteArray()
                }
                out.putNextEntry(new java.util.zip.ZipEntry(e.name)); out.write(bytes); out.closeEntry()
            }
        }
    }
}

// 1. sources
def excluded = new File(base, 'excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def isExcluded = { String rel ->
    excluded.any { pat ->
        pat.endsWith('/') ? rel.startsWith(pat) : (pat.contains('*') ? FileSystems.default.getPathMatcher('glob:' + pat).matches(Paths.get(rel)) : rel == pat)
    }
}
def staged = new File(project.properties['staged.sources'])
staged.deleteDir()
['src/main/java', 'stubs'].each { root ->
    def rootDir = new File(base, root)
    if (!rootDir.exists()) return
    rootDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = base.toPath().relativize(f.toPath()).toString()
        // stubs/server is the host's server stand-in: compiled with the tests (below), not into the app
        if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || isExcluded(rel) || rel.startsWith('stubs/server/')) return
        // one tree, by package: kotlinc finds a Java class by its path under the source root
        def to = new File(staged, rootDir.toPath().relativize(f.toPath()).toString())
        if (to.exists()) throw new RuntimeException("two copies of ${to.path}: leave one out")
        to.parentFile.mkdirs()
        Files.createSymbolicLink(to.toPath(), f.toPath().toAbsolutePath())
    }
}

// 2. AARs
def aarRoot = new File(target, 'aars')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.from')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> zip.getInputStream(e).withCloseable { os << it } }
            }
        }
        stamp.text = a.file.path
    }
    libs << [artifact: a, dir: dir]
}
def extra = []
libs.each { l ->
    def a = l.artifact
    def classes = new File(l.dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = jarHandler
    }
    new File(l.dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-' + j.name.replace('.jar', ''), a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
}
project.artifacts.addAll(extra)

// 3. resources
def frameworkAttrs = null
def linkableAttr = { String name ->
    if (frameworkAttrs == null) {
        frameworkAttrs = new HashSet()
        def p = [ 'aapt', 'dump', 'resources', frameworkRes ].execute()
        p.inputStream.eachLine { line ->
            def m = line =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/
            if (m.find()) frameworkAttrs << m.group(1)
        }
        p.waitFor()
    }
    frameworkAttrs.contains(name)
}
def resDirs = []
def packages = []
def assetsDirs = []
libs.each { l ->
    def manifest = new File(l.dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? ((manifest.getText('UTF-8') =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : '' }) : ''
    def rTxt = new File(l.dir, 'R.txt')
    if (pkg && pkg != appPackage && !packages.contains(pkg) && rTxt.exists() && rTxt.length() > 0) packages << pkg
    def res = new File(l.dir, 'res')
    if (res.exists() && res.listFiles().length > 0) {
        // what the API 29 framework can't link: folders for API 30 and newer, attributes it doesn't know
        def out = new File(l.dir, 'res-29')
        if (!out.exists()) {
            def macros = [:]
            res.eachDir { d -> if (d.name.startsWith('values')) d.eachFile { f -> (f.getText('UTF-8') =~ /<macro name="(\w+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] } } }
            res.eachDir { d ->
                def v = d.name =~ /-v(\d+)/
                if (v.find() && (v.group(1) as int) >= 30) return
                d.eachFile { f ->
                    def to = new File(out, d.name + '/' + f.name)
                    to.parentFile.mkdirs()
                    if (f.name.endsWith('.xml')) {
                        def text = f.getText('UTF-8')
                        text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> linkableAttr(n) ? all : '' }
                        text = text.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>|<item name="android:(\w+)"[^>]*\/>/) { all, n1, n2 -> linkableAttr(n1 ?: n2) ? all : '' }
                        text = text.replaceAll(/<attr (?:format="[^"]*" )?name="android:(\w+)"[^>]*\/>/) { all, n -> linkableAttr(n) ? "<attr name=\"android:${n}\"/>" : '' }
                        // what aapt2 has and aapt doesn't: <id> and <macro>
                        text = text.replaceAll(/<id name="(\w+)"\s*\/>/, '<item type="id" name="$1"/>')
                        text = text.replaceAll(/\s*<macro name="\w+">[^<]*<\/macro>/, '')
                        text = text.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] }
                        text = text.replaceAll(/<dimen name="(\w+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                        text = text.replaceAll(/<dimen name="(\w+)">(-?[\d.]+)<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
                        // aapt reads a layout in one pass: an id used before its @+id must be made there
                        if (!d.name.startsWith('values')) text = text.replace('"@id/', '"@+id/')
                        to.setText(text, 'UTF-8')
                    } else {
                        Files.copy(f.toPath(), to.toPath())
                    }
                }
            }
        }
        resDirs << out
    }
    def assets = new File(l.dir, 'assets')
    if (assets.exists()) assetsDirs << assets
}
packages += (project.properties['android.module.packages'] ?: '').split(/[\s,]+/).findAll { it }

// the checked-in R keeps its numbers: pin each of its resources that the resource set defines
def definedNames = [:]
def collectNames = { File res ->
    res.eachDir { d ->
        def type = d.name.split('-')[0]
        d.eachFile { f ->
            if (type == 'values') {
                if (!f.name.endsWith('.xml')) return
                def text = f.getText('UTF-8')
                (text =~ /<(string|color|dimen|bool|integer|style|attr|array|string-array|integer-array|plurals|item|declare-styleable|id|fraction)\s[^>]*name="([^"]+)"(?:[^>]*type="(\w+)")?/).each { m ->
                    def t = m[1] == 'string-array' || m[1] == 'integer-array' ? 'array' : (m[1] == 'item' ? (m[3] ?: 'item') : m[1])
                    definedNames[t + '/' + m[2].replace('.', '_')] = m[2]
                }
            } else {
                definedNames[type + '/' + f.name.replaceFirst(/\..*$/, '')] = f.name.replaceFirst(/\..*$/, '')
                if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/(\w+)/).each { definedNames['id/' + it[1]] = it[1] }
            }
        }
    }
}
def appRes = new File(base, 'src/main/res')
([appRes] + resDirs).findAll { it.exists() }.each { collectNames(it) }
def stableIds = new StringBuilder()
def rType = null
def lastIds = [:], inR = [] as Set
new File(base, 'src/main/java/kr/co/talrera/brandapp/R.java').eachLine { line ->
    def t = line =~ /class (\w+) \{/
    if (t.find()) rType = t.group(1)
    def m = line =~ /public static final int (\w+) = (-?\d+);/
    if (m.find() && rType != 'styleable') {
        inR << rType + '/' + m.group(1)
        lastIds[rType] = Math.max(lastIds[rType] ?: 0, m.group(2) as int)
        if (!definedNames.containsKey(rType + '/' + m.group(1))) return
        // a style's dots stand as underscores in R: take the name the resources give
        def name = definedNames[rType + '/' + m.group(1)]
        stableIds << "${appPackage}:${rType}/${name} = 0x${Integer.toHexString(m.group(2) as int)}\n"
    }
}
// a resource the checked-in R doesn't have gets a number after its type's last there, not one of R's left free (R's
// undefined layouts are still in the data-binding mappers)
definedNames.keySet().sort().each { key ->
    def type = key.split('/')[0]
    if (key in inR || !lastIds.containsKey(type)) return
    lastIds[type] = lastIds[type] + 1
    stableIds << "${appPackage}:${type}/${definedNames[key]} = 0x${Integer.toHexString(lastIds[type])}\n"
}
def stableIdsFile = new File(target, 'stable-ids.txt')
stableIdsFile.text = stableIds.toString()

// the merged manifest: the app's, with the components and permissions the AARs declare
def appManifest = new File(base, 'src/main/AndroidManifest.xml').getText('UTF-8')
def appNames = (appManifest =~ /android:name="([^"]+)"/).collect { it[1] } as Set
def merged = new StringBuilder()
def perms = new StringBuilder()
def seen = new HashSet(appNames)
(appManifest =~ /<uses-permission\s[^>]*android:name="([^"]+)"/).each { seen << 'perm:' + it[1] }
libs.each { l ->
    def mf = new File(l.dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def text = mf.getText('UTF-8').replace('${applicationId}', appPackage)
    (text =~ /(?s)<uses-permission\s[^>]*android:name="([^"]+)"[^>]*\/>/).each { m ->
        if (seen.add('perm:' + m[1])) perms << '    ' + m[0] + '\n'
    }
    def app = text =~ /(?s)<application[^>]*?(?:\/>|>(.*?)<\/application>)/
    if (!app.find() || !app.group(1)) return
    (app.group(1) =~ /(?s)<(activity|service|receiver|provider|meta-data)\s[^>]*?android:name="([^"]+)"[^>]*?(?:\/>|>.*?<\/\1>)/).each { m ->
        if (m[0].contains('tools:node="remove"')) return
        if (seen.add(m[2])) merged << '        ' + m[0].replaceAll(/\s+tools:\w+="[^"]*"/, '') + '\n'
        else if ((m[1] == 'service' || m[1] == 'provider') && m[0].contains('<meta-data')) {
            // one service or provider several libraries declare (Firebase's component discovery,
            // androidx.startup's initializers): join their meta-data
            def idx = merged.indexOf('android:name="' + m[2] + '"')
            def close = idx >= 0 ? merged.indexOf('</' + m[1] + '>', idx) : -1
            if (close > 0) (m[0] =~ /<meta-data\s[^>]*\/>/).each { md -> if (merged.indexOf(md) < 0) merged.insert(close, md + '\n        ') }
        }
    }
}
def mergedManifest = appManifest.replaceFirst(/(?s)(<application[^>]*>)/) { all, open -> open + '\n' + merged.toString() }
mergedManifest = mergedManifest.replaceFirst(/(?s)(<application)/) { all, open -> perms.toString() + '    ' + open }
// foreground service types newer than API 29 (microphone, specialUse...) don't link against its framework: left out there
mergedManifest = mergedManifest.replaceAll(/\s+android:foregroundServiceType="([^"]*)"/) { all, types ->
    types.split('\\|').every { it in ['dataSync', 'mediaPlayback', 'phoneCall', 'location', 'connectedDevice', 'mediaProjection'] } ? all : ''
}
def mergedFile = new File(target, 'AndroidManifest.xml')
mergedFile.setText(mergedManifest, 'UTF-8')

def assetsOut = new File(target, 'assets')
assetsOut.deleteDir(); assetsOut.mkdirs()
(assetsDirs + [new File(base, 'src/main/assets')]).findAll { it.exists() }.each { src ->
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def to = new File(assetsOut, src.toPath().relativize(f.toPath()).toString())
        to.parentFile.mkdirs()
        if (!to.exists()) Files.copy(f.toPath(), to.toPath())
    }
}

def rOut = new File(target, 'generated-sources/r')
rOut.deleteDir(); rOut.mkdirs()
def apk = new File(target, 'resources.ap_')
def aapt2 = { List cmd ->
    def proc = cmd.execute()
    def err = new StringBuffer()
    proc.consumeProcessErrorStream(err)
    proc.inputStream.eachLine { }
    if (proc.waitFor() != 0) throw new RuntimeException('aapt2 failed:\n' + err)
}
// each resource folder compiled on its own (an AAR's once); in the link a later -R overrides an earlier one: the app's last
def compiled = resDirs.reverse().collect { d ->
    def zip = new File(d.parentFile, d.name + '.zip')
    if (!zip.exists()) aapt2(['aapt2', 'compile', '--dir', d.path, '-o', zip.path])
    zip
}
if (appRes.exists()) {
    def zip = new File(target, 'res-app.zip')
    zip.delete()
    aapt2(['aapt2', 'compile', '--dir', appRes.path, '-o', zip.path])
    compiled << zip
}
def cmd = ['aapt2', 'link', '-o', apk.path, '--manifest', mergedFile.path, '-I', frameworkRes, '-A', assetsOut.path,
           '--java', rOut.path, '--auto-add-overlay', '--no-version-vectors', '--non-final-ids', '--stable-ids', stableIdsFile.path]
compiled.each { cmd += ['-R', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
aapt2(cmd)
// the first commit's R stays the app's R
new File(rOut, appPackage.replace('.', '/') + '/R.java').delete()
project.addCompileSourceRoot(rOut.path)
// the host's launcher (README): run like a test, not one
project.addTestCompileSourceRoot(new File(base, 'launcher').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// 4. Robolectric's view of the built app
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${mergedFile.path}
android_merged_assets=${assetsOut.path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""
