/*
 * Hooks the head of ItemStack's m_150921_ so a tooltip component from ShulkerContentsHandler can
 * replace its result when m_41720_() gives a BlockItem.
 */
package com.norvito.mixin;

import com.norvito.features.shulkertooltip.ShulkerContentsHandler;

import java.util.Optional;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {

    @Inject(method = "m_150921_", at = @At("HEAD"), cancellable = true)
    private void norvito$getShulkerTooltipImage(CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
        // Mixin code compiles against this mixin class, not ItemStack, so the cast goes through
        // Object.
        ItemStack self = (ItemStack) (Object) this;
        if (self.m_41720_() instanceof BlockItem blockItem) {
            Optional<TooltipComponent> component = ShulkerContentsHandler.createTooltipComponent(self, blockItem);
            // An empty Optional leaves the callback alone, and the original method then runs as
            // usual.
            if (component.isPresent()) {
                cir.setReturnValue(component);
            }
        }
    }
}
