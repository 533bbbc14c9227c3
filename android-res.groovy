// Runs at Maven's initialize phase (gmavenplus): what the Android Gradle plugin would do here.
// 1. Each AAR dependency is unpacked under target/aar/; its classes.jar takes the AAR's place on
//    every later class path. Classes still naming the old android.support packages are rewritten
//    to their androidx names (what Gradle's jetifier does).
// 2. aapt links src/main/res with every AAR's res against Debian's framework-res.apk, giving R for
//    each package and target/resources.ap_ (with src/main/assets).
// 3. Robolectric's test_config.properties points at the manifest and that resource package.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def genDir = new File(target, 'generated-sources/r')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'resources.ap_')

project.addCompileSourceRoot(new File(base, 'stubs/java').path)
project.addCompileSourceRoot(genDir.path)
project.addTestCompileSourceRoot(new File(base, 'stubs/host').path)

def SUPPORT = [
        'android/support/v7/widget/RecyclerView'       : 'androidx/recyclerview/widget/RecyclerView',
        'android/support/v7/widget/LinearLayoutManager': 'androidx/recyclerview/widget/LinearLayoutManager',
        'android/support/v4/view/ViewPager'            : 'androidx/viewpager/widget/ViewPager',
        'android/support/v4/app/Fragment'              : 'androidx/fragment/app/Fragment',
        'android/support/v4/view/'                     : 'androidx/core/view/',
        'android/support/v4/content/'                  : 'androidx/core/content/',
        'android/support/v4/widget/NestedScrollView'   : 'androidx/core/widget/NestedScrollView',
        'android/support/v4/widget/'                   : 'androidx/core/widget/',
        'android/support/v4/graphics/'                 : 'androidx/core/graphics/',
        'android/support/annotation/'                  : 'androidx/annotation/',
        'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
        'android/support/design/widget/AppBarLayout'   : 'com/google/android/material/appbar/AppBarLayout',
        'android/support/design/widget/CollapsingToolbarLayout': 'com/google/android/material/appbar/CollapsingToolbarLayout',
]
def remapper = new Remapper() {
    String map(String name) {
        def key = SUPPORT.keySet().find { name.startsWith(it) }
        key == null ? name : SUPPORT[key] + name.substring(key.length())
    }
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def out = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(out, 'classes.jar')
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        out.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { ZipEntry e ->
                def f = new File(out, e.name)
                f.parentFile.mkdirs()
                f.bytes = zip.getInputStream(e).bytes
            }
        }
        def res = new File(out, 'res')
        if (res.exists()) res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml')) {
                def t = f.getText('UTF-8')
                def p = t.replaceAll(/<id name=("[^"]*")\s*\/>/, '<item type="id" name=$1/>')
                        .replaceAll(/(<attr name="android:[^"]*")\s+format="[^"]*"/, '$1')
                        .replaceAll(/<attr format="[^"]*" (name="android:[^"]*")/, '<attr $1')
                if (p != t) f.setText(p, 'UTF-8')
            }
        }
        if (!a.groupId.startsWith('androidx') && jar.exists()) {
            def tmp = new File(out, 'classes-androidx.jar')
            new ZipFile(jar).withCloseable { zip ->
                new ZipOutputStream(tmp.newOutputStream()).withCloseable { zout ->
                    zip.entries().each { ZipEntry e ->
                        if (e.directory) return
                        byte[] bytes = zip.getInputStream(e).bytes
                        if (e.name.endsWith('.class')) {
                            def w = new ClassWriter(0)
                            new ClassReader(bytes).accept(new ClassRemapper(w, remapper), 0)
                            bytes = w.toByteArray()
                        }
                        zout.putNextEntry(new ZipEntry(e.name))
                        zout.write(bytes)
                        zout.closeEntry()
                    }
                }
            }
            jar.delete()
            tmp.renameTo(jar)
        }
        if (!jar.exists()) new ZipOutputStream(jar.newOutputStream()).close()
    }
    a.file = jar
    a.artifactHandler = jarHandler
    def res = new File(out, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res
    def m = new File(out, 'AndroidManifest.xml')
    if (m.exists()) packages << (m.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
}

genDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path, '-J', genDir.path,
        '--extra-packages', (['com.cytetor.lib'] + packages.unique()).join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.waitForProcessOutput(new StringBuilder(), err)
if (proc.exitValue() != 0) throw new RuntimeException("aapt failed:\n" + err)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=com.jalrinor.huanfu\n"
