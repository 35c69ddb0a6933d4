// Stand-in for ProGuard's annotation proguard.annotation.Keep (ProGuard annotations library, served by
// no registry here): marks a class that the shrinker must keep. It has no effect in this build.
package proguard.annotation;

public @interface Keep {
}
