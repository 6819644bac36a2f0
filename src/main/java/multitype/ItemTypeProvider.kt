package multitype

interface ItemTypeProvider : com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * Read-only; the interface gives callers no way to change it.
     */
    public override val itemType: Int
}
