// Stand-in for Fabric API's client command registration event.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import java.util.*;

public interface ClientCommandRegistrationCallback {
    Event EVENT = new Event();

    /**
     * Fabric passes a CommandRegistryAccess, which is typed Object here.
     */
    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);

    class Event {
        private final List<ClientCommandRegistrationCallback> listeners = new ArrayList<>();

        public void register(ClientCommandRegistrationCallback listener) { listeners.add(listener); }

        public ClientCommandRegistrationCallback invoker() {
            return (dispatcher, registryAccess) -> listeners.forEach(l -> l.register(dispatcher, registryAccess));
        }
    }
}
