/*
 * Defines the mod's page in the shared info screen as a single instance that forwards every
 * InfoPage call to one static MultiPageWikiPage. That page opens on the "home" sub-page and offers
 * a navigation grid of eight sub-pages, each with a translated label and an item icon. The theme
 * and grid style are fixed constants. Because PAGE is static, any navigation state it keeps is
 * shared by every use of INSTANCE.
 */
package org.ixlafen.coktools.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.library.infoscreen.InfoPage;
import org.ixlafen.library.wiki.ModTheme;
import org.ixlafen.library.wiki.MultiPageWikiPage;
import org.ixlafen.library.wiki.WikiNavGrid;

/**
 * Info screen page for the CoKTools mod, using the library's {@link WikiNavGrid} for navigation.
 *
 * <p>Delegates all rendering and interaction to a {@link MultiPageWikiPage}.
 */
public final class CoKToolsInfoPage implements InfoPage {

  /**
   * The only instance, which CoKToolsClient passes to InfoScreenRegistry; the private constructor
   * keeps it the only one.
   */
  public static final CoKToolsInfoPage INSTANCE = new CoKToolsInfoPage();

  private static final String MOD_ID = "coktools";
  private static final ModTheme THEME = new ModTheme(0x1C1C1C, 0xE0821E, 0xD4AF37);
  private static final WikiNavGrid.Style NAV_STYLE =
      new WikiNavGrid.Style(20, 22, 38, "#E0821E", "#E0821E", "#555555");

  /**
   * Sub-page ids such as "hammers" name the wiki pages, and their labels come from the
   * wiki.coktools.nav language keys. Icons are suppliers, so registry items are resolved only when
   * the grid draws them.
   */
  private static final MultiPageWikiPage PAGE =
      new MultiPageWikiPage(
          MOD_ID,
          THEME,
          "home",
          List.of(
              new MultiPageWikiPage.SubPage(
                  "hammers",
                  Component.translatable("wiki.coktools.nav.hammers"),
                  () -> new ItemStack(CommonItems.NETHERITE_3X3X3_HAMMER.get())),
              new MultiPageWikiPage.SubPage(
                  "axes",
                  Component.translatable("wiki.coktools.nav.axes"),
                  () -> new ItemStack(CommonItems.NETHERITE_MAUL.get())),
              new MultiPageWikiPage.SubPage(
                  "shovels",
                  Component.translatable("wiki.coktools.nav.shovels"),
                  () -> new ItemStack(CommonItems.NETHERITE_SPADE.get())),
              new MultiPageWikiPage.SubPage(
                  "hoes",
                  Component.translatable("wiki.coktools.nav.hoes"),
                  () -> new ItemStack(CommonItems.NETHERITE_SCYTHE.get())),
              new MultiPageWikiPage.SubPage(
                  "wrench",
                  Component.translatable("wiki.coktools.nav.wrench"),
                  () -> new ItemStack(CommonItems.MENDING_WRENCH.get())),
              new MultiPageWikiPage.SubPage(
                  "glass_cutter",
                  Component.translatable("wiki.coktools.nav.glass_cutter"),
                  () -> new ItemStack(CommonItems.NETHERITE_GLASS_CUTTER.get())),
              new MultiPageWikiPage.SubPage(
                  "concrete_mixer",
                  Component.translatable("wiki.coktools.nav.concrete_mixer"),
                  () -> new ItemStack(CommonItems.CONCRETE_MIXER.get())),
              new MultiPageWikiPage.SubPage(
                  "rock_crusher",
                  Component.translatable("wiki.coktools.nav.rock_crusher"),
                  () -> new ItemStack(CommonItems.ROCK_CRUSHER.get()))),
          NAV_STYLE);

  private CoKToolsInfoPage() {}

  @Override
  public int render(
      GuiGraphicsExtractor g,
      Font font,
      int contentX,
      int contentW,
      int top,
      int bottom,
      int mouseXRel,
      int mouseYRel,
      int scrollOffset) {
    // Passes the content bounds, relative mouse position and scroll offset through unchanged and
    // returns PAGE's result, so layout is decided entirely by MultiPageWikiPage.
    return PAGE.render(g, font, contentX, contentW, top, bottom, mouseXRel, mouseYRel, scrollOffset);
  }

  @Override
  public boolean mouseClicked(
      int contentX, int contentW, int top, int bottom, double mx, double my, int scrollOffset) {
    return PAGE.mouseClicked(contentX, contentW, top, bottom, mx, my, scrollOffset);
  }

  @Override
  public boolean isAtTopLevel() {
    // Like the other overrides, this reports PAGE's own state, so moving back between sub-pages is
    // tracked inside PAGE.
    return PAGE.isAtTopLevel();
  }

  @Override
  public void goBack() {
    PAGE.goBack();
  }

  @Override
  public void onClosed() {
    PAGE.onClosed();
  }
}
