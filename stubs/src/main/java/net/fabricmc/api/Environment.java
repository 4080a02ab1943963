// Stand-in for the host (Fabric Loader: Environment).
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
