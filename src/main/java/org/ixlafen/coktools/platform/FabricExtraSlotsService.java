/*
 * Merges the extra slots of the optional cok_wings and cok_artifacts mods into one slot list for a
 * player. get returns null when neither mod is loaded. Otherwise it returns an accessor that maps
 * each flat index to the wings slots first (0 elytra, 1 artifact), then the artifacts inventory
 * grid, then the artifacts hotbar. Reads and writes then go to WingData or AttachmentAccess for
 * the slot found.
 */
package org.ixlafen.coktools.platform;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.ixlafen.cok_artifacts.artifact.ExtraGridType;
import org.ixlafen.cok_artifacts.util.attachment.AttachmentAccess;
import org.ixlafen.cok_wings.data.WingData;
import org.ixlafen.coktools.util.ExtraSlotsAccessor;
import org.ixlafen.coktools.util.ExtraSlotsService;

/**
 * Fabric-имплементация {@link ExtraSlotsService}. Комбинирует слоты двух CoK-модов:
 * <ul>
 *   <li>{@code cok_wings} (если загружен) — 2 слота (элитры и артефакт).</li>
 *   <li>{@code cok_artifacts} (если загружен) — {@code EXTRA_INVENTORY} сетка + {@code EXTRA_HOTBAR}
 *       полоса, суммарно сколько слотов открыто игроку.</li>
 * </ul>
 *
 * Layout: wings (0..1) → artifacts grid (EXTRA_INVENTORY) → artifacts hotbar (EXTRA_HOTBAR).
 */
public class FabricExtraSlotsService implements ExtraSlotsService {
    /**
     * Computed once when the class loads. The artifacts and wings classes are only touched behind
     * these flags.
     */
    private static final boolean COK_WINGS_LOADED = FabricLoader.getInstance().isModLoaded("cok_wings");
    private static final boolean COK_ARTIFACTS_LOADED = FabricLoader.getInstance().isModLoaded("cok_artifacts");

    @Override
    public ExtraSlotsAccessor get(Player player) {
        // Null means there are no extra slots at all, so callers must handle it.
        if (!COK_WINGS_LOADED && !COK_ARTIFACTS_LOADED) return null;
        return new CombinedAccessor(player);
    }

    /**
     * Exposes the wings and artifacts slots as one flat index range. Grid sizes come from
     * sizeFor(player) on every call rather than being cached, so the range follows what each grid
     * reports for that player at that moment.
     */
    private static final class CombinedAccessor implements ExtraSlotsAccessor {
        private final Player player;

        CombinedAccessor(Player player) {
            this.player = player;
        }

        private int wingsSlots() {
            return COK_WINGS_LOADED ? 2 : 0;
        }

        private int artifactsInventorySize() {
            return COK_ARTIFACTS_LOADED
                ? ExtraGridType.EXTRA_INVENTORY.sizeFor(player)
                : 0;
        }

        private int artifactsSlots() {
            return COK_ARTIFACTS_LOADED
                ? artifactsInventorySize() + ExtraGridType.EXTRA_HOTBAR.sizeFor(player)
                : 0;
        }

        @Override
        public int getSlots() {
            return wingsSlots() + artifactsSlots();
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            int wings = wingsSlots();
            // With wings loaded, slots 0 and 1 are the elytra and the artifact. With only
            // artifacts loaded, wings is 0 and the index passes straight through to the artifacts
            // range.
            if (slot < wings) {
                return switch (slot) {
                    case 0 -> WingData.getElytra(player);
                    case 1 -> WingData.getArtifact(player);
                    default -> ItemStack.EMPTY;
                };
            }
            // Example: wings loaded, an inventory grid of 9 and a hotbar of 3 give 14 slots. Slot
            // 5 becomes artifacts index 3 in the inventory grid. Slot 12 becomes 10, which is past
            // the grid, so 9 is subtracted again and it maps to hotbar index 1.
            return getArtifactsSlot(slot - wings);
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            int wings = wingsSlots();
            if (slot < wings) {
                switch (slot) {
                    case 0 -> WingData.setElytra(player, stack);
                    case 1 -> WingData.setArtifact(player, stack);
                    default -> {}
                }
                // Wings indices never fall through to the artifacts range.
                return;
            }
            setArtifactsSlot(slot - wings, stack);
        }

        private ItemStack getArtifactsSlot(int slot) {
            if (!COK_ARTIFACTS_LOADED) return ItemStack.EMPTY;
            int invSize = artifactsInventorySize();
            if (slot < invSize) {
                var attachment = ExtraGridType.EXTRA_INVENTORY.attachmentSlot(slot);
                // AttachmentAccess.get returns an untyped value, and the cast relies on these
                // attachment slots holding ItemStacks.
                return (ItemStack) AttachmentAccess.get(player, attachment);
            }
            slot -= invSize;
            if (slot < ExtraGridType.EXTRA_HOTBAR.sizeFor(player)) {
                var attachment = ExtraGridType.EXTRA_HOTBAR.attachmentSlot(slot);
                return (ItemStack) AttachmentAccess.get(player, attachment);
            }
            // Indices past both grids read as EMPTY rather than throwing.
            return ItemStack.EMPTY;
        }

        private void setArtifactsSlot(int slot, ItemStack stack) {
            if (!COK_ARTIFACTS_LOADED) return;
            int invSize = artifactsInventorySize();
            if (slot < invSize) {
                var attachment = ExtraGridType.EXTRA_INVENTORY.attachmentSlot(slot);
                AttachmentAccess.set(player, attachment, stack);
                return;
            }
            slot -= invSize;
            // A write to an index past both grids is silently ignored.
            if (slot < ExtraGridType.EXTRA_HOTBAR.sizeFor(player)) {
                var attachment = ExtraGridType.EXTRA_HOTBAR.attachmentSlot(slot);
                AttachmentAccess.set(player, attachment, stack);
            }
        }
    }
}
