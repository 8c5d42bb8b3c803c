// Plain stand-in for Fabric Loader's ClientModInitializer, written from CoK Tools' callers; not the real class.
package net.fabricmc.api;

/** The `client` entrypoint: the host calls it after every `main` entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
