// Stand-in for the host (Fabric Loader: EnvType).
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
