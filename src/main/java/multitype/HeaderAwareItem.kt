package multitype

interface HeaderAwareItem : ItemTypeProvider {
    /**
     * Adds isHeader to itemType, so each item reports both.
     */
    public val isHeader: Boolean
}
