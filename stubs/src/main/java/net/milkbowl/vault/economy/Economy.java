// Stand-in for Vault's economy service (net.milkbowl.vault.economy.Economy): the plug-in only looks the service up and holds it.
package net.milkbowl.vault.economy;

public interface Economy {
}
