// Plain stand-in for Fabric Loader's ModInitializer, written from CoK Tools' callers; not the real class.
package net.fabricmc.api;

/** The `main` entrypoint: the host calls it once at start. */
public interface ModInitializer {
    void onInitialize();
}
