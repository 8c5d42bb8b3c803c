// Plain stand-in for Minecraft's RecipeCategory, written from CoK Tools' callers; not the real class.
package net.minecraft.data.recipes;

/** The recipe book group a recipe belongs to; also the folder of its advancement. */
public enum RecipeCategory {
    TOOLS("tools"),
    MISC("misc");

    private final String folderName;

    RecipeCategory(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }
}
