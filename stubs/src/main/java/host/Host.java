// Host example for the plain Minecraft/Fabric stand-in: starts a mod as Fabric Loader does and plays
// the game from typed commands. Written for CoK Tools; not part of Minecraft or Fabric.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.RecordingVertexConsumer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.ixlafen.cok_artifacts.artifact.ExtraGridType;
import org.ixlafen.cok_artifacts.util.attachment.AttachmentAccess;
import org.ixlafen.cok_wings.data.WingData;
import org.ixlafen.library.infoscreen.InfoScreen;

/**
 * Usage: java host.Host [--mods a,b] [--script file] [--datagen dir]
 * Reads one command per line (from the script or stdin); "help" lists them.
 */
public final class Host {
    private final ServerLevel level;
    private final ServerPlayer player;
    private final Minecraft mc = Minecraft.getInstance();
    private BlockHitResult aim;
    private int logShown;

    private static final String HELP = """
            set x y z block[prop=value,...]      fill x1 y1 z1 x2 y2 z2 block      blocks x1 y1 z1 x2 y2 z2
            give item [count] [damage=N] [potion=water] [slot=N]      select 0-8      inv      drops      pickup
            aim x y z [face]      sneak on|off      gamemode survival|creative
            break [x y z [face]]      use      useon [x y z [face]]      useentity index
            golem x y z health      entities      tick [n]      chat      stats      log
            menu      click slot [button] [pickup|quick_move|...]      screen [mouseX mouseY]      close
            tooltip [item]      tab      info [click x y | back | close]      outline
            container x y z      hopper x y z face [item count]      tint x y z      render x y z
            extra [set wings|grid|hotbar index item [count] [damage=N] | size grid|hotbar n]      quit""";

    private Host(ServerLevel level, ServerPlayer player) {
        this.level = level;
        this.player = player;
    }

    public static void main(String[] args) throws Exception {
        List<String> mods = new ArrayList<>();
        String script = null;
        String datagenDir = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mods" -> mods.addAll(Arrays.asList(args[++i].split(",")));
                case "--script" -> script = args[++i];
                case "--datagen" -> datagenDir = args[++i];
                default -> throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        mods.removeIf(String::isBlank);
        ModLoading loading = ModLoading.read();
        mods.add(loading.modId());
        FabricLoader.getInstance().addLoadedMods(mods);
        System.out.println("mods present: " + FabricLoader.getInstance().getLoadedModIds());

        if (datagenDir != null) {
            loading.runDatagen(Path.of(datagenDir));
            return;
        }

        ModLoading.bootstrapVanilla();
        loading.runEntrypoints("main");
        loading.runEntrypoints("client");
        ModLoading.printRegistries(loading.modId());
        System.out.println("break listeners: " + PlayerBlockBreakEvents.BEFORE.listenerCount()
                + " before, " + UseBlockCallback.EVENT.listenerCount() + " use-block");

        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = new ServerPlayer(level, "Player");
        level.addFreshEntity(player);
        Host host = new Host(level, player);
        host.startClient();

        try (Reader in = script != null ? Files.newBufferedReader(Path.of(script), StandardCharsets.UTF_8)
                : new InputStreamReader(System.in, StandardCharsets.UTF_8)) {
            BufferedReader reader = new BufferedReader(in);
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.strip();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    if (!host.run(line.split("\\s+"))) break;
                } catch (ArrayIndexOutOfBoundsException e) {
                    System.out.println("  error: missing arguments (see help)");
                } catch (RuntimeException e) {
                    System.out.println("  error: " + e);
                }
                host.printNewLog();
            }
        }
    }

    /** The client side: a level sharing the server's blocks, a local player mirroring the server one. */
    private void startClient() {
        mc.level = new ClientLevel(level);
        mc.player = new LocalPlayer(mc.level, player);
        mc.level.addFreshEntity(mc.player);
    }

    private boolean run(String[] a) {
        switch (a[0]) {
            case "set" -> {
                setBlock(pos(a, 1), parseState(a[4]));
                say(pos(a, 1).toShortString() + " is now " + level.getBlockState(pos(a, 1)));
            }
            case "fill" -> {
                BlockState state = parseState(a[7]);
                int n = 0;
                // Unlike the game's fill command, which refuses boxes over its block limit, this
                // loop sets every block in the box with no cap on its size.
                for (BlockPos p : BlockPos.betweenClosed(pos(a, 1), pos(a, 4))) {
                    setBlock(p.immutable(), state);
                    n++;
                }
                say(n + " blocks set to " + state);
            }
            case "give" -> give(a);
            case "select" -> {
                player.getInventory().setSelectedSlot(Integer.parseInt(a[1]));
                say("selected slot " + a[1] + ": " + describe(player.getMainHandItem()));
            }
            case "aim" -> aim(pos(a, 1), a.length > 4 ? face(a[4]) : Direction.UP);
            case "sneak" -> {
                player.setShiftKeyDown(a[1].equals("on"));
                say("sneaking: " + player.isShiftKeyDown());
            }
            case "gamemode" -> {
                // An unknown mode name quietly becomes survival here, while the game's gamemode
                // command rejects it.
                player.setGameMode(GameType.byName(a[1], GameType.SURVIVAL));
                say("game mode: " + player.gameMode());
            }
            case "break" -> {
                if (a.length >= 4) aim(pos(a, 1), a.length > 4 ? face(a[4]) : Direction.UP);
                breakBlock();
            }
            case "use" -> useItem();
            case "useon" -> {
                if (a.length >= 4) aim(pos(a, 1), a.length > 4 ? face(a[4]) : Direction.UP);
                useOnBlock();
            }
            case "useentity" -> useOnEntity(Integer.parseInt(a[1]));
            case "golem" -> spawnGolem(pos(a, 1), Float.parseFloat(a[4]));
            case "entities" -> listEntities();
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "click" -> click(a);
            case "menu" -> showMenu();
            case "close" -> {
                player.closeContainer();
                mc.setScreen(null);
                say("menu closed");
            }
            case "screen" -> showScreen(a);
            case "tooltip" -> tooltip(a);
            case "tab" -> creativeTabs();
            case "info" -> info(a);
            case "outline" -> outline();
            case "blocks" -> listBlocks(pos(a, 1), pos(a, 4));
            case "drops" -> listDrops();
            case "pickup" -> pickup();
            case "inv" -> inventory();
            case "extra" -> extra(a);
            case "container" -> container(pos(a, 1));
            case "hopper" -> hopper(a);
            case "tint" -> {
                BlockPos p = pos(a, 1);
                BlockState state = level.getBlockState(p);
                say(String.format(Locale.ROOT, "tint of %s: in world #%06X, in hand #%06X", state,
                        BlockColorRegistry.getColor(state, mc.level, p, 0) & 0xFFFFFF,
                        BlockColorRegistry.getColor(state, null, null, 0) & 0xFFFFFF));
            }
            case "render" -> renderBlockEntity(pos(a, 1));
            case "chat" -> {
                for (Component c : player.messages) say("chat: " + c.getString());
                player.messages.clear();
            }
            case "log" -> printNewLog();
            case "stats" -> say("stats: " + player.stats);
            case "help" -> System.out.println(HELP.indent(2).stripTrailing());
            case "quit", "exit" -> {
                return false;
            }
            default -> say("unknown command " + a[0]);
        }
        return true;
    }

    // ----- world -----

    private static Direction face(String name) {
        return Direction.valueOf(name.toUpperCase(Locale.ROOT));
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    /** "minecraft:wheat[age=7]" or "wheat" -> the state. */
    private static BlockState parseState(String text) {
        String id = text;
        String props = "";
        int bracket = text.indexOf('[');
        if (bracket >= 0) {
            id = text.substring(0, bracket);
            props = text.substring(bracket + 1, text.length() - 1);
        }
        Block block = BuiltInRegistries.BLOCK.getValue(ModLoading.id(id));
        if (block == null) throw new IllegalArgumentException("unknown block " + id);
        BlockState state = block.defaultBlockState();
        for (String pair : props.split(",")) {
            if (pair.isBlank()) continue;
            String[] kv = pair.split("=");
            state = withValue(state, block.getStateDefinition().getProperty(kv[0]), kv[1]);
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String name) {
        if (property == null) throw new IllegalArgumentException("no such property on " + state);
        for (T value : property.getPossibleValues()) {
            if (property.getName(value).equals(name)) return state.setValue(property, value);
        }
        throw new IllegalArgumentException("bad value " + name + " for " + property.getName());
    }

    private void setBlock(BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 3);
    }

    /** Lists the non-air blocks in a box; a long list is summed up per state instead. */
    private void listBlocks(BlockPos a, BlockPos b) {
        List<String> lines = new ArrayList<>();
        Map<String, Integer> counts = new TreeMap<>();
        for (BlockPos p : BlockPos.betweenClosed(a, b)) {
            BlockState state = level.getBlockState(p);
            if (!state.isAir()) {
                lines.add(p.toShortString() + " " + state);
                counts.merge(state.toString(), 1, Integer::sum);
            }
        }
        if (lines.size() <= 40) {
            lines.forEach(Host::say);
        } else {
            counts.forEach((state, n) -> say(n + " x " + state));
        }
        say(lines.size() + " non-air blocks");
    }

    /** Stands the player 2.5 blocks out from the face and looks at its centre. */
    private void aim(BlockPos pos, Direction face) {
        Vec3 target = Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5);
        Vec3 eye = Vec3.atCenterOf(pos).add(face.getStepX() * 2.5, face.getStepY() * 2.5, face.getStepZ() * 2.5);
        player.setPos(eye.x, eye.y - player.getEyeHeight(), eye.z);
        player.lookAt(target);
        refreshAim();
        if (aim.getType() == HitResult.Type.MISS) {
            say("aiming at nothing");
        } else {
            say("aiming at " + aim.getBlockPos().toShortString() + " face " + aim.getDirection().getName()
                    + ": " + level.getBlockState(aim.getBlockPos()));
        }
    }

    /** What the crosshair is on now (the game redoes this every frame): a 6-block ray from the eyes. */
    private void refreshAim() {
        Vec3 eye = player.getEyePosition(1.0F);
        mc.gameRenderer.mainCamera().setPosition(eye);
        // The 6-block ray is used in every game mode, while the game's default block interaction
        // range is 4.5 blocks in survival (5 in creative). The 2.5-block stand-off chosen by aim
        // stays inside both ranges.
        Vec3 end = eye.add(player.getViewVector(1.0F).scale(6.0));
        aim = level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        mc.hitResult = aim;
    }

    private BlockHitResult requireAim() {
        refreshAim();
        if (aim == null || aim.getType() == HitResult.Type.MISS) throw new IllegalStateException("not aiming at a block");
        return aim;
    }

    // ----- actions -----

    /** A player's break of the aimed block, as the game server does it. */
    private void breakBlock() {
        BlockPos pos = requireAim().getBlockPos();
        BlockState state = level.getBlockState(pos);
        boolean removed = player.gameMode.destroyBlock(pos);
        say((removed ? "broke " : "did not break ") + state + " at " + pos.toShortString()
                + "; now " + level.getBlockState(pos) + "; tool now " + describe(player.getMainHandItem()));
    }

    private void useItem() {
        ItemStack stack = player.getMainHandItem();
        // This calls the item's use directly and skips the game mode's own checks, such as
        // spectator mode and item cooldowns, which the game runs before it calls use.
        InteractionResult result = stack.use(level, player, InteractionHand.MAIN_HAND);
        say("use " + describe(stack) + " -> " + result);
        openScreenForMenu();
    }

    /** Right click on the aimed block. */
    private void useOnBlock() {
        BlockHitResult hit = requireAim();
        InteractionResult result = player.gameMode.useItemOn(InteractionHand.MAIN_HAND, hit);
        say("use on " + hit.getBlockPos().toShortString() + " -> " + result);
        openScreenForMenu();
    }

    private void useOnEntity(int index) {
        List<LivingEntity> living = livingEntities();
        LivingEntity target = living.get(index);
        ItemStack stack = player.getMainHandItem();
        // The click goes straight to the item's interactLivingEntity. In the game, the player's
        // interaction first offers it to the entity's own handler, and an iron golem's handler
        // takes iron ingots, so mob-side interactions never run here.
        InteractionResult result = stack.interactLivingEntity(player, target, InteractionHand.MAIN_HAND);
        say("use " + describe(stack) + " on " + describeEntity(target) + " -> " + result);
    }

    private void spawnGolem(BlockPos pos, float health) {
        IronGolem golem = new IronGolem(level);
        golem.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        golem.setHealth(health);
        level.addFreshEntity(golem);
        say("spawned " + describeEntity(golem));
    }

    private List<LivingEntity> livingEntities() {
        List<LivingEntity> out = new ArrayList<>();
        for (Entity e : level.entities) {
            if (e instanceof LivingEntity l && e != player && !e.isRemoved()) out.add(l);
        }
        return out;
    }

    private void listEntities() {
        List<LivingEntity> living = livingEntities();
        for (int i = 0; i < living.size(); i++) say(i + ": " + describeEntity(living.get(i)));
        if (living.isEmpty()) say("no living entities besides the player");
    }

    /** N game ticks: block entity tickers and the clock, then the player's carried items. */
    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            player.getInventory().tick();
            player.tickMenu();
        }
        say("ticked " + n + ", game time " + level.getGameTime());
    }

    // ----- items and inventory -----

    /** A stack from words: item id, then optional count and damage=N (other words are skipped). */
    private static ItemStack stack(String[] a, int from) {
        Item item = BuiltInRegistries.ITEM.getValue(ModLoading.id(a[from]));
        if (item == null) throw new IllegalArgumentException("unknown item " + a[from]);
        ItemStack stack = new ItemStack(item);
        for (int i = from + 1; i < a.length; i++) {
            if (a[i].startsWith("damage=")) stack.setDamageValue(Integer.parseInt(a[i].substring(7)));
            else if (a[i].matches("\\d+")) stack.setCount(Integer.parseInt(a[i]));
            // potion=water: a water bottle (a potion holding water), as filling a glass bottle gives
            else if (a[i].equals("potion=water")) stack.set(net.minecraft.core.component.DataComponents.POTION_CONTENTS,
                    new net.minecraft.world.item.alchemy.PotionContents(net.minecraft.world.item.alchemy.Potions.WATER));
        }
        return stack;
    }

    /** give <item> [count] [damage=N] [slot=N] */
    private void give(String[] a) {
        ItemStack stack = stack(a, 1);
        int slot = -1;
        for (int i = 2; i < a.length; i++) {
            if (a[i].startsWith("slot=")) slot = Integer.parseInt(a[i].substring(5));
        }
        String shown = describe(stack);
        if (slot >= 0) {
            player.getInventory().setItem(slot, stack);
        } else if (!player.getInventory().add(stack)) {
            say("inventory full");
        }
        say("gave " + shown);
    }

    private void inventory() {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.isEmpty()) say("slot " + i + (i == inv.getSelectedSlot() ? " (held)" : "") + ": " + describe(stack));
        }
        say("selected slot " + inv.getSelectedSlot());
    }

    private void listDrops() {
        int n = 0;
        for (Entity e : level.entities) {
            if (e instanceof ItemEntity item && !e.isRemoved()) {
                say(String.format(Locale.ROOT, "drop %s at %.1f %.1f %.1f", describe(item.getItem()), e.getX(), e.getY(), e.getZ()));
                n++;
            }
        }
        say(n + " dropped item entities");
    }

    /** Moves every dropped item into the inventory. */
    private void pickup() {
        // A copy: discard() takes the entity out of level.entities.
        for (Entity e : new ArrayList<>(level.entities)) {
            if (e instanceof ItemEntity item && !e.isRemoved()) {
                // Unlike the game, where an item entity goes into the inventory only when the
                // player touches it after its pickup delay, this takes every drop at once,
                // whatever the distance or delay.
                player.getInventory().add(item.getItem());
                if (item.getItem().isEmpty()) item.discard();
            }
        }
        inventory();
    }

    /** extra [set wings|grid|hotbar index item [count] [damage=N] | size grid|hotbar n] */
    private void extra(String[] a) {
        if (a.length > 1 && a[1].equals("size")) {
            gridOf(a[2]).setSizeFor(player, Integer.parseInt(a[3]));
        } else if (a.length > 1 && a[1].equals("set")) {
            int index = Integer.parseInt(a[3]);
            ItemStack stack = stack(a, 4);
            if (a[2].equals("wings")) {
                if (index == 0) WingData.setElytra(player, stack);
                else WingData.setArtifact(player, stack);
            } else {
                AttachmentAccess.set(player, gridOf(a[2]).attachmentSlot(index), stack);
            }
        }
        boolean wings = FabricLoader.getInstance().isModLoaded("cok_wings");
        if (!wings && !FabricLoader.getInstance().isModLoaded("cok_artifacts")) {
            say("no extra slots: neither cok_wings nor cok_artifacts is present");
        }
        if (wings) {
            say("wings elytra: " + describe(WingData.getElytra(player)));
            say("wings artifact: " + describe(WingData.getArtifact(player)));
        }
        if (FabricLoader.getInstance().isModLoaded("cok_artifacts")) {
            for (ExtraGridType grid : ExtraGridType.values()) {
                for (int i = 0; i < grid.sizeFor(player); i++) {
                    say(grid.getName() + " " + i + ": " + describe((ItemStack) AttachmentAccess.get(player, grid.attachmentSlot(i))));
                }
            }
        }
    }

    private static ExtraGridType gridOf(String name) {
        return name.equals("hotbar") ? ExtraGridType.EXTRA_HOTBAR : ExtraGridType.EXTRA_INVENTORY;
    }

    private void tooltip(String[] a) {
        ItemStack stack = a.length > 1 ? stack(a, 1) : player.getMainHandItem();
        say("tooltip of " + describe(stack) + ":");
        for (Component line : stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)) {
            say("  " + line.getString() + colourOf(line));
        }
    }

    private static String colourOf(Component c) {
        ChatFormatting colour = c.getStyle().getColor();
        return colour == null ? "" : "  [" + colour.getName() + "]";
    }

    private void creativeTabs() {
        for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            List<ItemStack> items = tab.getDisplayItems();
            say("tab " + id + " \"" + tab.getDisplayName().getString() + "\" icon " + describe(tab.getIconItem())
                    + ", " + items.size() + " entries");
            for (int i = 0; i < items.size(); i++) say("  " + (i + 1) + ". " + describe(items.get(i)));
        }
    }

    // ----- menus and screens -----

    private void showMenu() {
        AbstractContainerMenu menu = player.containerMenu;
        if (menu == null) {
            say("no menu open");
            return;
        }
        say("menu " + menu.getClass().getSimpleName() + " (" + menu.slots.size() + " slots)");
        for (Slot slot : menu.slots) {
            if (slot.hasItem() || slot.index < menu.slots.size() - 36) {
                say("  slot " + slot.index + " @" + slot.x + "," + slot.y + ": " + describe(slot.getItem()));
            }
        }
        say("  carried: " + describe(menu.getCarried()));
    }

    /** click <slot> [button] [pickup|quick_move|throw|...] */
    private void click(String[] a) {
        AbstractContainerMenu menu = player.containerMenu;
        if (menu == null) {
            say("no menu open");
            return;
        }
        int slot = Integer.parseInt(a[1]);
        int button = a.length > 2 ? Integer.parseInt(a[2]) : 0;
        ClickType type = a.length > 3 ? ClickType.valueOf(a[3].toUpperCase(Locale.ROOT)) : ClickType.PICKUP;
        menu.clicked(slot, button, type, player);
        say("clicked slot " + slot + " (" + type + "), carried " + describe(menu.getCarried()));
    }

    /** After a use: shows the screen registered for a newly opened menu. */
    private void openScreenForMenu() {
        AbstractContainerMenu menu = player.containerMenu;
        if (menu == null) return;
        if (mc.screen instanceof AbstractContainerScreen<?> open
                && open.getMenu() == menu) return;
        if (menu.getType() instanceof ExtendedMenuType<?, ?> type) {
            // What the client builds from the opening data; its slot layout must match the server's.
            AbstractContainerMenu clientMenu = type.createClientMenu(menu.containerId, mc.player.getInventory());
            say("client menu " + clientMenu.getClass().getSimpleName() + ": " + clientMenu.slots.size()
                    + " slots (server " + menu.slots.size() + ")");
        }
        // One process: the screen shows the server menu itself (nothing to sync).
        Screen screen = MenuScreens.create(menu.getType(), menu, player.getInventory(), menu.getTitle());
        mc.setScreen(screen);
        say("menu opened: " + menu.getClass().getSimpleName() + (screen == null ? " (no screen)" : ", screen " + screen.getClass().getSimpleName()));
    }

    private void showScreen(String[] a) {
        if (mc.screen == null) openScreenForMenu();
        int mx = a.length > 2 ? Integer.parseInt(a[1]) : 0;
        int my = a.length > 2 ? Integer.parseInt(a[2]) : 0;
        printDrawing(mc.drawScreen(mx, my));
    }

    private void printDrawing(GuiGraphicsExtractor g) {
        if (g == null) {
            say("no screen open");
            return;
        }
        say("screen " + mc.screen.getClass().getSimpleName() + " draws " + g.entries().size() + " things:");
        for (GuiGraphicsExtractor.Entry e : g.entries()) say("  " + e);
    }

    /** info [click x y | back | close] - the maker's info screen. */
    private void info(String[] a) {
        if (!(mc.screen instanceof InfoScreen)) mc.setScreen(new InfoScreen());
        InfoScreen screen = (InfoScreen) mc.screen;
        if (a.length > 1) {
            switch (a[1]) {
                case "click" -> say("click " + a[2] + "," + a[3] + " handled: "
                        + screen.mouseClicked(Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0));
                case "back" -> screen.back();
                case "close" -> mc.setScreen(null);
                default -> say("info: click x y | back | close");
            }
        }
        if (mc.screen == null) {
            say("info screen closed");
            return;
        }
        printDrawing(mc.drawScreen(-1, -1));
    }

    private void outline() {
        refreshAim();
        say(aim.getType() == HitResult.Type.MISS ? "crosshair on nothing"
                : "crosshair on " + aim.getBlockPos().toShortString() + " face " + aim.getDirection().getName());
        SubmitNodeCollector collector = mc.collectLevelSubmits();
        say(collector.submissions().size() + " outline submissions");
        Vec3 cam = mc.gameRenderer.mainCamera().position();
        List<String> boxes = new ArrayList<>();
        float[] all = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (SubmitNodeCollector.Submission s : collector.submissions()) {
            // The vertices are camera-relative: adding the camera back gives the world box.
            float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
            float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
            float r = 0, g = 0, b = 0;
            for (RecordingVertexConsumer.Vertex v : s.vertices()) {
                min[0] = Math.min(min[0], v.x); min[1] = Math.min(min[1], v.y); min[2] = Math.min(min[2], v.z);
                max[0] = Math.max(max[0], v.x); max[1] = Math.max(max[1], v.y); max[2] = Math.max(max[2], v.z);
                r = v.red; g = v.green; b = v.blue;
            }
            for (int i = 0; i < 3; i++) {
                all[i] = Math.min(all[i], min[i]);
                all[i + 3] = Math.max(all[i + 3], max[i]);
            }
            boxes.add(String.format(Locale.ROOT, "%s box %.3f %.3f %.3f -> %.3f %.3f %.3f colour (%.1f %.1f %.1f)",
                    s, min[0] + cam.x, min[1] + cam.y, min[2] + cam.z, max[0] + cam.x, max[1] + cam.y, max[2] + cam.z, r, g, b));
        }
        if (boxes.size() <= 40) {
            boxes.forEach(line -> say("  " + line));
        } else {
            say("  first: " + boxes.get(0));
            say(String.format(Locale.ROOT, "  all %d boxes lie within %.3f %.3f %.3f -> %.3f %.3f %.3f", boxes.size(),
                    all[0] + cam.x, all[1] + cam.y, all[2] + cam.z, all[3] + cam.x, all[4] + cam.y, all[5] + cam.z));
        }
    }

    /** One frame of the block entity renderer registered for the block entity at pos. */
    private void renderBlockEntity(BlockPos pos) {
        BlockEntity be = mc.level.getBlockEntity(pos);
        if (be == null) {
            say("no block entity at " + pos.toShortString());
            return;
        }
        SubmitNodeCollector collector = new SubmitNodeCollector();
        Object state = BlockEntityRendererRegistry.render(be, 0.0F,
                mc.gameRenderer.mainCamera().position(), new PoseStack(), collector);
        if (state == null) {
            say("no renderer registered for " + be.getClass().getSimpleName());
            return;
        }
        // The render state is the mod's own class: show its public fields by name.
        StringBuilder fields = new StringBuilder();
        for (java.lang.reflect.Field f : state.getClass().getFields()) {
            try {
                Object v = f.get(state);
                fields.append(' ').append(f.getName()).append('=')
                        .append(v instanceof Integer i && f.getName().toLowerCase(Locale.ROOT).contains("color") ? String.format("#%06X", i & 0xFFFFFF) : v);
            } catch (IllegalAccessException e) {
                fields.append(' ').append(f.getName()).append("=?");
            }
        }
        say("render state " + state.getClass().getSimpleName() + ":" + fields);
        for (SubmitNodeCollector.Submission s : collector.submissions()) say("  " + s);
    }

    private void container(BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        if (!(be instanceof Container c)) {
            say("no container at " + pos.toShortString());
            return;
        }
        say(be.getClass().getSimpleName() + " at " + pos.toShortString() + ", state " + level.getBlockState(pos));
        for (int i = 0; i < c.getContainerSize(); i++) say("  slot " + i + ": " + describe(c.getItem(i)));
        if (c instanceof WorldlyContainer w) {
            for (Direction d : Direction.values()) say("  face " + d.getName() + " slots " + Arrays.toString(w.getSlotsForFace(d)));
        }
    }

    /**
     * hopper x y z face [item count]: with an item, pushes it in through that face as a hopper
     * does; without, pulls one item out through the face.
     */
    private void hopper(String[] a) {
        BlockPos pos = pos(a, 1);
        Direction face = face(a[4]);
        if (!(level.getBlockEntity(pos) instanceof WorldlyContainer w)) {
            say("no sided container at " + pos.toShortString());
            return;
        }
        if (a.length > 5) {
            ItemStack stack = stack(a, 5);
            // This pushes as much of the stack as fits into each slot. A real hopper moves one
            // item per transfer and also checks the container's canPlaceItem, not only
            // canPlaceItemThroughFace.
            for (int slot : w.getSlotsForFace(face)) {
                ItemStack here = w.getItem(slot);
                if (stack.isEmpty() || !w.canPlaceItemThroughFace(slot, stack, face)) continue;
                if (here.isEmpty()) {
                    w.setItem(slot, stack.split(Math.min(stack.getCount(), w.getMaxStackSize(stack))));
                } else if (ItemStack.isSameItemSameComponents(here, stack)) {
                    int moved = Math.min(stack.getCount(), w.getMaxStackSize(here) - here.getCount());
                    if (moved > 0) {
                        here.grow(moved);
                        stack.shrink(moved);
                    }
                }
            }
            w.setChanged();
            say("hopper push through " + face.getName() + ": " + (stack.isEmpty() ? "all went in" : describe(stack) + " left over"));
        } else {
            for (int slot : w.getSlotsForFace(face)) {
                ItemStack here = w.getItem(slot);
                if (!here.isEmpty() && w.canTakeItemThroughFace(slot, here, face)) {
                    ItemStack taken = w.removeItem(slot, 1);
                    w.setChanged();
                    say("hopper pulled " + describe(taken) + " from slot " + slot);
                    return;
                }
            }
            say("hopper pulled nothing through " + face.getName());
        }
    }

    // ----- output -----

    /** Prints what the level logged and the packets sent to the player since the last call. */
    private void printNewLog() {
        for (; logShown < level.log.size(); logShown++) say("[log] " + level.log.get(logShown));
        for (Packet<?> packet : player.connection.sent) say("[packet] " + packet.describe());
        player.connection.sent.clear();
    }

    static String describe(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return "empty";
        StringBuilder sb = new StringBuilder().append(stack.getCount()).append("x ")
                .append(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        net.minecraft.world.item.alchemy.PotionContents potion = stack.get(net.minecraft.core.component.DataComponents.POTION_CONTENTS);
        if (potion != null) sb.append(" (potion ").append(potion.potion().map(h -> h.value().toString()).orElse("none")).append(')');
        if (stack.isDamageableItem()) sb.append(" (damage ").append(stack.getDamageValue()).append('/').append(stack.getMaxDamage()).append(')');
        return sb.toString();
    }

    private static String describeEntity(LivingEntity e) {
        return String.format(Locale.ROOT, "%s at %s health %.1f/%.1f", e.getClass().getSimpleName(),
                e.blockPosition().toShortString(), e.getHealth(), e.getMaxHealth());
    }

    private static void say(String text) {
        System.out.println("  " + text);
    }
}
