package unnamed

/**
 * Gathers the text, image, shape and icon entries of items into one list.
 */
fun ModuleDescriptor.getAllElements(): Collection<ElementItem> {
    return listOf(
            items.text, items.image, items.shape, items.icon
    )
}
