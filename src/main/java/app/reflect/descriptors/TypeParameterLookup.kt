/*
 * Resolves only keys found in the given list, treating each one as a type parameter descriptor;
 * any other key yields null.
 */
package app.reflect.descriptors

import app.reflect.declarations.TypeParameterDescriptor

class TypeParameterLookup(
    private val descriptors: ArrayList<DescriptorKey>
) : DomainCookieStore() {
    override fun resolve(key: DescriptorKey): RegistrationViewModel? = if (descriptors.contains(key)) {
        val descriptor = key.descriptor() as TypeParameterDescriptor
        TypeParameterResolver.resolve(descriptor)
    } else {
        null
    }
}
