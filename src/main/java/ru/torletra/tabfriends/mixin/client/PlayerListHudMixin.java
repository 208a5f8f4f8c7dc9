/*
 * Paints a different background behind friends' rows when class_355 renders through method_1919.
 * At the start of each method_1919 call the status list and read index are reset. Each method_1918
 * call then appends whether that entry's profile name is a friend. The fill call with ordinal 2
 * inside method_1919 is redirected to take statuses in that same order. The result depends on
 * method_1918 calls and those fills running in matching order within one render pass.
 */
package ru.torletra.tabfriends.mixin.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.torletra.tabfriends.TabFriendsConfig;
import ru.torletra.tabfriends.TabFriendsManager;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public abstract class PlayerListHudMixin {
    @Shadow @Final private class_310 field_2155;

    /**
     * Holds one friend flag for each method_1918 call since the last method_1919 start, in call
     * order.
     */
    @Unique
    private final List<Boolean> friendStatusList = new ArrayList<>();
    /**
     * Index of the next flag that the redirected fill will use. It only moves forward within one
     * render pass.
     */
    @Unique
    private int currentIndex = 0;

    @Inject(
            method = "method_1919(Lnet/minecraft/class_332;ILnet/minecraft/class_269;Lnet/minecraft/class_266;)V",
            at = @At("HEAD")
    )
    private void onRenderStart(class_332 guiGraphics, int width, class_269 scoreboard, class_266 objective, CallbackInfo ci) {
        // Clearing at the start of every render keeps flags from the previous frame from shifting
        // this frame's rows.
        friendStatusList.clear();
        currentIndex = 0;
    }

    @Inject(
            method = "method_1918(Lnet/minecraft/class_640;)Lnet/minecraft/class_2561;",
            at = @At("HEAD")
    )
    private void onGetNameForDisplay(class_640 playerInfo, CallbackInfoReturnable<class_2561> cir) {
        // This runs at the head of method_1918, so the flag is stored even though the method still
        // returns its usual text.
        String playerName = playerInfo.method_2966().getName();
        friendStatusList.add(TabFriendsManager.isFriend(playerName));
    }

    // Replaces the per-player background fill, using the friend colour where the status list says so
    @Redirect(
            method = "method_1919(Lnet/minecraft/class_332;ILnet/minecraft/class_269;Lnet/minecraft/class_266;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_25294(IIIII)V",
                    ordinal = 2
            ),
            require = 0
    )
    private void redirectFillPlayerBackground(class_332 instance, int x1, int y1, int x2, int y2, int color) {
        // Once every flag is used, extra fills keep their own colour. For example, with flags
        // [true, false], fill one gets the friend colour, fill two keeps its colour, and fill
        // three (index 2, size 2) also keeps its colour.
        if (currentIndex < friendStatusList.size()) {
            boolean isFriend = friendStatusList.get(currentIndex);
            currentIndex++;

            if (isFriend) {
                instance.method_25294(x1, y1, x2, y2, TabFriendsConfig.getBackgroundColor());
                return;
            }
        }
        instance.method_25294(x1, y1, x2, y2, color);
    }
}
