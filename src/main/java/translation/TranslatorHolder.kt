/*
 * Holds a list of TypeAttributeTranslator, readable as the field or through getTranslators.
 */
package translation

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class TranslatorHolder(@JvmField val translators: List<TypeAttributeTranslator>) {
    fun getTranslators(): List<TypeAttributeTranslator> = translators
}
