package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

//
// AGGREGATED HILT @AggregatedDeps METADATA SOURCE FILE.
//

@AggregatedDeps(
  components = "dagger.hilt.components.SingletonComponent",
  modules = "com.group.base.di.hilt.UtilsModule"
)
public class _com_group_base_di_hilt_UtilsModule{
}
