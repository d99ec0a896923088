/*
 * Builds the option list for one group. It takes the repository's first emission for the group and
 * ends empty when no group is present. Each GroupOptionType the group allows becomes a
 * GroupOptionModel carrying the group type and its localized name.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.model.domain.GroupOptionModel
import com.vallelix.model.domain.LocalizedGroupType
import com.vallelix.model.domain.toLocalizedGroupType
import com.vallelix.storage.repository.GroupRepository
import io.reactivex.Maybe
import io.reactivex.Observable

class GetGroupOptionsUseCase(
    private val groupRepository: GroupRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase
) {
    /**
     * Emits options in GroupOptionType declaration order; the list is empty when none is
     * available.
     */
    fun execute(groupEid: String, networkEid: String): Maybe<List<GroupOptionModel>> =
        groupRepository.observeGroup(groupEid)
            .firstElement()
            .filterSome()
            .flatMap { group ->
                Observable.fromIterable(GroupOptionType.values().toList())
                    .filter { it.isAvailable(group) }
                    .map {
                        // The type name is looked up once per available option, with the same
                        // network and group type each time.
                        GroupOptionModel(
                            it,
                            group.groupType,
                            LocalizedGroupType.values().toLocalizedGroupType(
                                getGroupTypesUseCase.getGroupTypeName(
                                    networkEid,
                                    group.groupType.type
                                )
                            )
                        )
                    }
                    .toList().toMaybe()
            }
}
