/*
 * MyBatis mapper for TestInterface rows, adding an unfiltered getAll to BaseDAOMapper.
 */
package com.dralara.dao;

import com.dralara.model.TestInterface;
import com.zalravan.core.BaseDAOMapper;

import java.util.List;

public interface TestInterfaceMapper extends BaseDAOMapper<TestInterface> {
    List<TestInterface> getAll();

}
