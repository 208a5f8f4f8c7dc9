/*
 * Reorders the player list that class_355's method_48213 returns: friends first, then by profile
 * name.
 */
package ru.torletra.tabfriends.mixin.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.torletra.tabfriends.TabFriendsManager;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public class PlayerTabOverlayMixin {

    @Inject(method = "method_48213()Ljava/util/List;", at = @At("RETURN"), cancellable = true)
    private void onGetPlayerInfos(CallbackInfoReturnable<List<class_640>> cir) {
        // Sorting a copy leaves the list that method_48213 built untouched.
        List<class_640> players = new ArrayList<>(cir.getReturnValue());

        // Sort: friends first
        players.sort(Comparator
                .comparing((class_640 playerInfo) -> {
                    String playerName = playerInfo.method_2966().getName();
                    // The key is negated because false sorts before true, so friends come first.
                    return !TabFriendsManager.isFriend(playerName);
                })
                .thenComparing(playerInfo -> playerInfo.method_2966().getName()));

        cir.setReturnValue(players);
    }
}
