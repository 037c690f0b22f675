/*
 * Keeps image plugins in one mutable list and serves as an ImagePluginHost over it; add,
 * addPlugins, remove and unaryPlus change that list in place and return this builder for chaining.
 */
package app.image2

import plugin.ImagePlugin

@UnstableImageComposeApi
public class ImagePluginsBuilder(
    @PublishedApi internal val mutablePlugins: MutableList<ImagePlugin> = mutableListOf()
) : ImagePluginHost {
    public fun getPlugins(): List<ImagePlugin> = mutablePlugins

    public fun addPlugins(imagePlugins: List<ImagePlugin>): ImagePluginsBuilder =
        apply {
            mutablePlugins += imagePlugins
        }

    public fun add(imagePlugin: ImagePlugin): ImagePluginsBuilder = apply {
        mutablePlugins += imagePlugin
    }

    /**
     * The block runs on a new builder over a copied list, so its changes leave this builder
     * untouched.
     */
    public fun compose(block: ImagePluginsBuilder.() -> Unit): ImagePluginsBuilder =
        ImagePluginsBuilder(this.mutablePlugins.toMutableList()).apply(block)

    /**
     * Drops only the first equal entry, so a plugin added twice stays once.
     */
    public fun remove(imagePlugin: ImagePlugin): ImagePluginsBuilder = apply {
        mutablePlugins -= imagePlugin
    }

    public operator fun ImagePlugin.unaryPlus(): ImagePluginsBuilder = this@ImagePluginsBuilder.add(this)
}
