/*
 * Empty subclass of LazyJvm, through which LazyKt inherits from LazyJvm.
 */
package kotlin;

class LazyJvmBase extends LazyJvm {}
