// Stand-in for Minecraft: what a command source or player is allowed, as an operator level.
package net.minecraft.server.permissions;

public record PermissionSet(int level) {
    public boolean hasPermission(int required) { return level >= required; }
}
