package multitype

interface ItemTypeProvider {
    /**
     * Read-only; the interface gives callers no way to change it.
     */
    public val itemType: Int
}
