// Stand-in for Fabric API's client command source.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.*;

public interface FabricClientCommandSource {
    class_310 getClient();

    void sendFeedback(class_2561 message);
}
